/*
 * Ties the given view's visibility to the sticker screen's ad load: VISIBLE after a successful
 * load, and GONE after a failure so it takes no space. The remaining callbacks are empty.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zalvalor.menbearedphoto.activity.StickersActivity;

public class StickersAdVisibilityListener extends AdListener {
    public final View view;

    public StickersAdVisibilityListener(StickersActivity context, View view) {
        super();
        this.view = view;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
    }

}
