/*
 * After the shared interstitial ad closes on the home screen, drops it from MainApplication,
 * requests a new one and opens the gallery; the load callbacks are left empty.
 */
package app.editor.listeners;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class HomeGalleryAdListener  extends AdListener {
    public final HomeActivity activity;

    public HomeGalleryAdListener(HomeActivity context) {
        super();
        this.activity = context;
    }

    @Override
    public void onAdClosed() {
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        // actionPending is set to "gallery" before openGalleryFor runs, so that call already sees
        // it.
        activity.actionPending = "gallery";
        HomeActivity.openGalleryFor(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

}
