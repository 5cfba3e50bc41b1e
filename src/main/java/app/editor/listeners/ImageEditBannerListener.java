/*
 * Controls the banner view on the editing screen: it becomes visible once an ad loads and gone
 * when loading fails, and the other callbacks leave it alone.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;

public class ImageEditBannerListener extends AdListener {
    public final View bannerView;

    public ImageEditBannerListener(Image_Edit_Activity activity, View view) {
        this.bannerView = view;
    }

    @Override
    public void onAdClosed() { }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        bannerView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() { }

    @Override
    public void onAdLoaded() {
        bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() { }
}
