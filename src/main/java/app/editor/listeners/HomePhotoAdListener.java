/*
 * When the shared interstitial ad closes, clears it and its request from MainApplication, starts
 * loading a replacement and opens the My_Creation screen; the other ad callbacks do nothing.
 */
package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.activity.My_Creation;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class HomePhotoAdListener extends AdListener {
    public final HomeActivity activity;

    public HomePhotoAdListener(HomeActivity context) {
        super();
        this.activity = context;
    }

    @Override
    public void onAdClosed() {
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        // actionPending is recorded as "photo" on the home activity before My_Creation is started.
        activity.actionPending = "photo";
        activity.startActivity(new Intent(activity, My_Creation.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

}
