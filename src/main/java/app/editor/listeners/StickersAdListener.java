/*
 * After the shared interstitial closes, releases it, starts a new load through MainApplication and
 * opens StickersActivity from the editor.
 */
package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.activity.StickersActivity;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class StickersAdListener extends AdListener {
    public final Image_Edit_Activity activity;

    public StickersAdListener(Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // interstitialAd must still be non-null here; its listener is removed before the field and
        // the request are cleared.
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        // Image_Edit_Activity is not finished, unlike the home and creation listeners, so backing
        // out of StickersActivity returns to the editor.
        Intent intent = new Intent(activity, StickersActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { }

    @Override
    public void onAdLoaded() { }
}
