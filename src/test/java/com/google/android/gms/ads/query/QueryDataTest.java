/*
 * Robolectric tests for QueryData.generate. A helper passes each configuration with a callback
 * that stores the query string on success, or the error message on failure, in fields that each
 * test checks. The tests pin the query as ad_unit_id, format and size joined with &. They also
 * cover the size text for banner, interstitial, native and rewarded configurations, and the error
 * reported for a null context.
 */
package com.google.android.gms.ads.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryDataTest {
    private static final String AD_UNIT = "ca-app-pub-3940256099942544/6300978111";

    private final Context context = RuntimeEnvironment.getApplication();
    private String query;
    private String failure;

    /**
     * The assertions read query and failure right after generate returns, so they rely on the
     * callback having run by then.
     */
    private void generate(QueryDataConfiguration configuration) {
        QueryData.generate(configuration, new QueryDataGenerationCallback() {
            @Override
            public void onSuccess(QueryData queryData) {
                query = queryData.getQuery();
            }

            @Override
            public void onFailure(String errorMessage) {
                failure = errorMessage;
            }
        });
    }

    @Test
    public void generate_bannerConfiguration_succeedsWithQueryForAdUnitFormatAndSize() {
        generate(new BannerQueryDataConfiguration(context, AD_UNIT, AdSize.BANNER));

        assertNull(failure);
        // AdSize.BANNER is written as width x height, 320x50, after the format.
        assertEquals("ad_unit_id=" + AD_UNIT + "&format=BANNER&size=320x50", query);
    }

    @Test
    public void generate_eachKind_carriesItsFormatAndSize() {
        generate(new BannerQueryDataConfiguration(context, "u", new AdSize(300, 250)));
        assertEquals("ad_unit_id=u&format=BANNER&size=300x250", query);
        generate(new InterstitialQueryDataConfiguration(context, "u"));
        assertEquals("ad_unit_id=u&format=INTERSTITIAL&size=FULL_SCREEN", query);
        generate(new NativeQueryDataConfiguration(context, "u"));
        assertEquals("ad_unit_id=u&format=NATIVE&size=FLUID", query);
        generate(new RewardedQueryDataConfiguration(context, "u"));
        assertEquals("ad_unit_id=u&format=REWARDED&size=REWARDED_FULL_SCREEN", query);
        // Checked once after all four calls: a failure from any of them would have left this field
        // set, while query is overwritten by each success.
        assertNull(failure);
    }

    @Test
    public void generate_nullContext_failsWithInternalError() {
        // With a null context onFailure is called instead of onSuccess, so query keeps its initial
        // null.
        generate(new InterstitialQueryDataConfiguration(null, AD_UNIT));

        assertEquals("Internal Error.", failure);
        assertNull(query);
    }
}
