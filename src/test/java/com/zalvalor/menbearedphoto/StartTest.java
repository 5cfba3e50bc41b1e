/*
 * Robolectric tests for launch timing, the ad banner container on each screen, and the privacy
 * policy page. Time is virtual: idleFor advances the main looper's clock and runs tasks due by
 * then, and idle runs what is already due, such as the AdView's posted onAdLoaded.
 */
package com.zalvalor.menbearedphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.editor.config.AppConfig;
import app.editor.listeners.HomeAdVisibilityListener;

import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.activity.My_Creation;
import com.zalvalor.menbearedphoto.activity.PrivacyPolicyScreen;
import com.zalvalor.menbearedphoto.activity.Share_Activity;
import com.zalvalor.menbearedphoto.activity.SplashActivity;
import com.zalvalor.menbearedphoto.activity.StickersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1900 ms is before the splash's two-second delay, so nothing has started; the extra 200
        // ms below brings the total to 2100 and crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerContainersShowOnceTheirBannerLoadsAndHideWhenItFails() {
        // Statics the editor, sticker and share screens read when created, set so each can be
        // built on its own; the file at savedImagePath need not exist for the screen to open.
        AppConfig.croppedBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppConfig.finalBitmap = AppConfig.croppedBitmap;
        AppConfig.savedImagePath = "missing.jpeg";
        AppConfig.stickerType = 1;
        Class<?>[] screens = {HomeActivity.class, Image_Edit_Activity.class, StickersActivity.class,
                Share_Activity.class, My_Creation.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Runs the posted onAdLoaded, whose listener makes the container visible.
            shadowOf(Looper.getMainLooper()).idle();
            // The screen's name is the assertion message, so a failure says which screen.
            assertEquals(screen.getSimpleName(), View.VISIBLE, activity.findViewById(R.id.layoutViewAdd).getVisibility());
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View container = home.findViewById(R.id.layoutViewAdd);
        // Called directly because the AdView used here always loads and never reports a failure.
        new HomeAdVisibilityListener(home, container).onAdFailedToLoad(3);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void privacyPolicyShowsItsPageAndBackClosesIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyScreen.class.getName(), intent.getComponent().getClassName());

        PrivacyPolicyScreen screen = Robolectric.buildActivity(PrivacyPolicyScreen.class, intent).setup().get();
        WebView webView = screen.findViewById(R.id.webview);
        // The shadow records the last URL handed to loadUrl without rendering it, so the page's
        // text is checked from the asset below.
        assertEquals("file:///android_asset/privacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = screen.getAssets().open("privacyPolicy.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
