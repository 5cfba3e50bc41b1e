// Stand-in for Play services' signal callback (not served here): passes the answer on.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.query.QueryData;
import com.google.android.gms.ads.query.QueryDataGenerationCallback;

public class SignalCallback {
    private final QueryDataGenerationCallback callback;

    public SignalCallback(QueryGenerationTask task, QueryDataGenerationCallback callback) {
        this.callback = callback;
    }

    public void onSuccess(String query) {
        callback.onSuccess(new QueryData(new QueryInfo(query)));
    }

    public void onFailure(String message) {
        callback.onFailure(message);
    }
}
