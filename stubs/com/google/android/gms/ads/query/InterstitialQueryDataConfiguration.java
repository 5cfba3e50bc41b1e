// Stand-in for Google Mobile Ads' interstitial query data configuration (not served here).
package com.google.android.gms.ads.query;

import android.content.Context;

public class InterstitialQueryDataConfiguration extends QueryDataConfiguration {
    public InterstitialQueryDataConfiguration(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
