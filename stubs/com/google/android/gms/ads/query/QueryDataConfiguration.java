// Stand-in for Google Mobile Ads' query data configuration (not served here).
package com.google.android.gms.ads.query;

import android.content.Context;

public abstract class QueryDataConfiguration {
    private final Context context;
    private final String adUnitId;

    public QueryDataConfiguration(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Context getContext() {
        return context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
