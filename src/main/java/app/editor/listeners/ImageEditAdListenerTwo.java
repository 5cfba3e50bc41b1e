/*
 * After the shared interstitial ad closes, unhooks this listener, clears the ad and request fields
 * in MainApplication, requests a new ad and starts StickersActivity from the image editor. Failed
 * and successful loads change nothing.
 */
package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.activity.StickersActivity;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class ImageEditAdListenerTwo extends AdListener {
    public final Image_Edit_Activity activity;

    public ImageEditAdListenerTwo(Image_Edit_Activity context) {
        super();
        this.activity = context;
    }

    @Override
    public void onAdClosed() {
        // The listener is removed before interstitialAd is set to null, since the call needs that
        // object.
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        activity.startActivity(new Intent(activity, StickersActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

}
