// Stand-in for Google Mobile Ads' native query data configuration (not served here).
package com.google.android.gms.ads.query;

import android.content.Context;

public class NativeQueryDataConfiguration extends QueryDataConfiguration {
    public NativeQueryDataConfiguration(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
