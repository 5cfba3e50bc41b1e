package app.editor.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.activity.Share_Activity;
import com.zalvalor.menbearedphoto.share.MainApplication;

import app.editor.config.AppConfig;

/**
 * After the ad closes, captures editFrame, saves it, then opens Share_Activity once it is saved; the
 * load callbacks do nothing.
 */
public class ShareScreenAdListener extends AdListener {
    public final Image_Edit_Activity activity;
    public ShareScreenAdListener(Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Must run before the field is nulled, or it would throw.
        MainApplication.instance.interstitialAd.setAdListener(null);
        MainApplication.instance.interstitialAd = null;
        MainApplication.instance.adRequest = null;
        MainApplication.instance.loadInterstitialAd();
        // finalBitmap is set before Share_Activity starts.
        AppConfig.finalBitmap = Image_Edit_Activity.renderViewOf(activity, Image_Edit_Activity.editFrame);
        if (Image_Edit_Activity.saveImageOf(activity, AppConfig.finalBitmap)) {
            activity.startActivity(new Intent(activity, Share_Activity.class));
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { }

    @Override
    public void onAdLoaded() { }
}
