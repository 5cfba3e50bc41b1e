/*
 * Robolectric tests that drive the home screen through its buttons and dialogs and check which
 * screen, toast or dialog each tap produces. Each test gets a fresh, resumed HomeActivity from
 * setUp. tap() clicks a view, runs the main looper's pending tasks and pops the next started
 * intent. Storage is either granted up front through grantStorage, or left ungranted so the
 * activity asks and the test feeds the answer to onRequestPermissionsResult itself.
 */
package com.zalvalor.menbearedphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.zalvalor.menbearedphoto.activity.CropActivity;
import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.activity.My_Creation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void grantStorage() {
        // Granted on the application's shadow, so the activity's own permission check passes
        // without any request being made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    // Taps a home button and returns the screen it leads to, through the interstitial when the
    // tap takes the ad path.
    private Intent tap(int id) {
        home.findViewById(id).performClick();
        // Without this, an activity started from a task posted to the main looper, such as an
        // ad-closed callback, would not be recorded yet and tap would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pickPhotoOpensGalleryThenCropWithTheImageUri() {
        grantStorage();
        Intent gallery = tap(R.id.start);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // receiveResult below looks up the request code recorded for this gallery intent, so
        // onActivityResult gets 101 back with the result.
        assertEquals(101, shadowOf(home).getNextStartedActivityForResult().requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.toString(), crop.getStringExtra("image_Uri"));
    }

    @Test
    public void storagePermissionsAskedThenGalleryOnGrantOrToastOnDenial() {
        home.findViewById(R.id.start).performClick();
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        // Popped so the null check after the denial sees only what the result handler starts.
        shadowOf(home).getNextStartedActivity(); // the system's permission screen

        // One denied entry is enough for the toast even though the first permission is granted.
        home.onRequestPermissionsResult(23, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Oops, you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home.onRequestPermissionsResult(23, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void myCreationsButtonAsksForStorageThenOpensMyCreations() {
        // About one tap in three takes the ad path; forty taps reach it.
        for (int i = 0; i < 40; i++) {
            // filterEquals(null) is false, so a tap that starts nothing passes as well; what fails
            // is any tap reaching My_Creation before storage is granted.
            assertFalse(new Intent(home, My_Creation.class).filterEquals(tap(R.id.Mycreation)));
        }
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
        grantStorage();
        // With storage granted one tap suffices whichever path it takes, since tap idles the
        // looper past the ad's close.
        Intent next = tap(R.id.Mycreation);
        assertEquals(My_Creation.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareButtonOffersTheStoreLink() {
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.zalvalor.menbearedphoto"));
    }

    @Test
    public void rateUsDialogRatesSharesAndCancels() {
        home.findViewById(R.id.rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog has its own rateus view with the home button's id; searching the dialog, not
        // the activity, clicks the dialog's one.
        dialog.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=com.zalvalor.menbearedphoto",
                shadowOf(home).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.shareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.rateus).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.nothnks).performClick();
        assertFalse(dialog.isShowing());
        // Unlike the exit dialog, this nothnks only dismisses and leaves the activity running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWithoutAStoreApp() {
        // With activity checks on, starting an intent that nothing resolves throws; only the web
        // page is registered, so the market intent fails and the https page is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + home.getPackageName())), new android.content.pm.ResolveInfo());
        home.findViewById(R.id.rateus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateus).performClick();
        assertEquals("https", shadowOf(home).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void backShowsExitDialogWhoseNoThanksLeaves() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.nothnks).performClick();
        assertFalse(dialog.isShowing());
        // The exit dialog's nothnks finishes the activity as well as dismissing itself.
        assertTrue(home.isFinishing());
    }
}
