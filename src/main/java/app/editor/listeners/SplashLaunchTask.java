/*
 * Runs when the splash should end and asks MainApplication to show its interstitial. If an ad
 * shows, a HomeAdListener is attached to move on when it closes. With no ad ready, it starts
 * HomeActivity and finishes the splash at once.
 */
package app.editor.listeners;

import android.content.Intent;

import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.activity.SplashActivity;
import com.zalvalor.menbearedphoto.share.MainApplication;

/**
 * Leaves the splash for HomeActivity, through the interstitial when one is loaded.
 */
public class SplashLaunchTask implements Runnable {
    public final SplashActivity activity;

    public SplashLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MainApplication.instance.showInterstitialIfLoaded()) {
            // HomeAdListener opens home and closes the splash when the ad closes.
            MainApplication.instance.interstitialAd.setAdListener(new HomeAdListener(new HostActivity(activity)));
        } else {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            // Finishing takes the splash off the back stack, so back from home does not return to
            // it.
            activity.finish();
        }
    }
}
