/*
 * Shows the splash layout for two seconds, then runs SplashLaunchTask with this activity. It also
 * reloads the interstitial on resume whenever MainApplication reports that one is needed.
 */
package com.zalvalor.menbearedphoto.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.SplashLaunchTask;

import com.zalvalor.menbearedphoto.R;
import com.zalvalor.menbearedphoto.share.MainApplication;

public class SplashActivity extends AppCompatActivity {

    public Runnable launchTask;
    /**
     * Created both here and again in onCreate, each time on the main thread's looper. onDestroy
     * removes the task from the Handler that onCreate set, which is the one it was posted to.
     */
    public Handler handler = new Handler();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        launchTask = new SplashLaunchTask(this);
        // Runs SplashLaunchTask after 2000 ms; onDestroy cancels it if the screen closes early.
        handler.postDelayed(launchTask, 2000);

    }

    public void onResume() {
        super.onResume();
        if (MainApplication.instance.shouldReloadAd()) {
            MainApplication.instance.loadInterstitialAd();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(launchTask);
    }


}
