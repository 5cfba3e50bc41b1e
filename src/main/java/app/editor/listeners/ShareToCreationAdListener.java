/*
 * After the shared interstitial closes on the share screen, releases it, requests a new one, then
 * opens My_Creation and finishes Share_Activity so back does not return to it.
 */
package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.My_Creation;
import com.zalvalor.menbearedphoto.activity.Share_Activity;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class ShareToCreationAdListener extends AdListener {
    public final Share_Activity activity;
    public ShareToCreationAdListener(Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Detach before clearing, since the field is nulled next; interstitialAd must be non-null
        // when this callback runs.
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        activity.startActivity(new Intent(activity, My_Creation.class));
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { }

    @Override
    public void onAdLoaded() { }
}
