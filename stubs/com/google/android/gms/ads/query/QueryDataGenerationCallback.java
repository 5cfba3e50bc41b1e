// Stand-in for Google Mobile Ads' query generation callback (not served here).
package com.google.android.gms.ads.query;

public interface QueryDataGenerationCallback {
    void onSuccess(QueryData queryData);

    void onFailure(String errorMessage);
}
