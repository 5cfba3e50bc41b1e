// Stand-in for Play services' query info (not served here).
package com.google.android.gms.internal.ads;

public class QueryInfo {
    public final String query;

    public QueryInfo(String query) {
        this.query = query;
    }
}
