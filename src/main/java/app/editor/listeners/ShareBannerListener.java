/*
 * Shows the share screen's banner view on a successful load and hides it on failure; the remaining
 * ad callbacks are left empty.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.Share_Activity;

public class ShareBannerListener extends AdListener {
    public final View bannerView;
    public ShareBannerListener(Share_Activity activity, View view) {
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
