/*
 * Robolectric tests of CropActivity. A helper writes a blank PNG of a given size to the cache
 * directory and opens the screen with its file Uri in the image_Uri extra. The tests check that
 * rotate plus an aspect frame and done give the editor a bitmap scaled to the display. They also
 * check that an unreadable file shows a toast and finishes the screen, and that openEditor fits
 * portrait and landscape pictures inside 320x470.
 */
package com.zalvalor.menbearedphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import app.editor.config.AppConfig;

import com.zalvalor.menbearedphoto.activity.CropActivity;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

// The display here is 320x470.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    private CropActivity openCrop(int width, int height) throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // PNG is lossless, so the quality argument does not matter; only the pixel size counts
            // in these tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(picked).toString());
        // setup takes the activity through create, start and resume and makes it visible, so its
        // buttons can be clicked at once.
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void rotateRightThen16by9GivesTheEditorTheScaledFrame() throws Exception {
        CropActivity crop = openCrop(1200, 800);
        crop.findViewById(R.id.buttonRotateRight).performClick();
        crop.findViewById(R.id.button16_9).performClick();
        crop.findViewById(R.id.buttonDone).performClick();
        // Drains the main looper so any work the done click posted there has run before the
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The rotated picture is 800x1200; its 16:9 frame, 800x450, is scaled to the 320 display width.
        assertEquals(320, AppConfig.croppedBitmap.getWidth());
        // 800x450 scaled by 320 / 800 = 0.4 gives 320x180.
        assertEquals(180, AppConfig.croppedBitmap.getHeight());
        assertEquals(Image_Edit_Activity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        // The crop screen closes itself after starting the editor.
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aPickedImageThatCannotBeOpenedClosesTheCropScreen() {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(missing).toString());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals("Sorry,Image not Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openEditorFitsPortraitAndLandscapeImagesToTheDisplay() throws Exception {
        CropActivity crop = openCrop(1000, 2000);
        crop.findViewById(R.id.buttonFree).performClick();
        // Called directly, without a done click, to test only the fitting to the display.
        crop.openEditor();
        // Capped by the 470 height first: 235x470, which fits the width.
        assertEquals(235, AppConfig.croppedBitmap.getWidth());
        assertEquals(470, AppConfig.croppedBitmap.getHeight());

        crop = openCrop(1600, 1000);
        crop.findViewById(R.id.buttonFitImage).performClick();
        crop.openEditor();
        // 1600x1000 is too wide: 320 / 1600 = 0.2 gives 320x200, and 200 is within the 470 height.
        assertEquals(320, AppConfig.croppedBitmap.getWidth());
        assertEquals(200, AppConfig.croppedBitmap.getHeight());
    }
}
