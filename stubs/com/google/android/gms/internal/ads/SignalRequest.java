// Stand-in for Play services' signal request (not served here): ad unit id, format and ad size.
package com.google.android.gms.internal.ads;

public class SignalRequest {
    public final String adUnitId;
    public final String format;
    public final AdSizeInfo adSize;

    public SignalRequest(String adUnitId, String format, AdSizeInfo adSize) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.adSize = adSize;
    }
}
