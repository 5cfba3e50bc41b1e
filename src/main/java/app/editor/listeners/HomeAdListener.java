/*
 * When the shared interstitial closes, returns the ad slot to MainApplication for a fresh load and
 * moves the host's activity to HomeActivity; the load and failure callbacks do nothing.
 */
package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class HomeAdListener extends AdListener {
    public final HostActivity host;
    public HomeAdListener(HostActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        // The shared interstitialAd must still be set when this runs; it is detached before the
        // field is cleared and a new load starts.
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        host.activity.startActivity(new Intent(host.activity, HomeActivity.class));
        host.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { }

    @Override
    public void onAdLoaded() { }
}
