/*
 * Once the shared interstitial ad closes on the crop screen, retires it from the MainApplication
 * singleton, asks for a new one and opens the image editor; load events do nothing.
 */
package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.CropActivity;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class CropAdCloseListener extends AdListener {
    public final CropActivity activity;

    public CropAdCloseListener(CropActivity context) {
        super();
        this.activity = context;
    }

    @Override
    public void onAdClosed() {
        // The listener is detached and both ad fields are nulled before loadInterstitialAd runs.
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        activity.startActivity(new Intent(activity, Image_Edit_Activity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

}
