/*
 * Shows the My_Creation banner view when an ad arrives and removes it when loading fails; the
 * closed, opened and left-application callbacks do nothing.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.My_Creation;

public class MyCreationBannerListener extends AdListener {
    public final View bannerView;

    public MyCreationBannerListener(My_Creation creation, View view) {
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
