// Stand-in for Google Mobile Ads' rewarded query data configuration (not served here).
package com.google.android.gms.ads.query;

import android.content.Context;

public class RewardedQueryDataConfiguration extends QueryDataConfiguration {
    public RewardedQueryDataConfiguration(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
