/*
 * Keeps a static reference to the application, set in onCreate, so screens can reach one shared
 * interstitial. loadInterstitialAd creates the ad once and requests a fresh load on every call.
 * shouldReloadAd tells callers when a load is needed, and showInterstitialIfLoaded shows the ad
 * only when one is ready.
 */
package com.zalvalor.menbearedphoto.share;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalvalor.menbearedphoto.R;

/**
 * Holds the one interstitial ad that every screen shows between its steps.
 */
public class MainApplication extends Application {
    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static MainApplication instance;

    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void loadInterstitialAd() {
        // Created on the first call only; later calls reuse it, so the ad unit id from resources
        // is set just once.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        }
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public boolean shouldReloadAd() {
        return interstitialAd == null || !interstitialAd.isLoaded();
    }

    // Shows the interstitial when one is loaded; the caller then sets the listener that goes on
    // when it closes.
    public boolean showInterstitialIfLoaded() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }
}
