/*
 * Robolectric tests for the share screen and the creations gallery, run against real files in the
 * app folder under external storage. setUp creates that folder and file() writes a zero-filled
 * file of a given size into it. openShare sets the AppConfig statics that Share_Activity reads
 * when it is created, so they must be set before the activity is built.
 */
package com.zalvalor.menbearedphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import app.editor.config.AppConfig;

import com.zalvalor.menbearedphoto.activity.HomeActivity;
import com.zalvalor.menbearedphoto.activity.My_Creation;
import com.zalvalor.menbearedphoto.activity.Share_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareAndCreationsTest {
    private File folder;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        folder.mkdirs();
    }

    private File file(String name, int bytes) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the length matters: the creations list filters by size as well as by extension.
            out.write(new byte[bytes]);
        }
        return file;
    }

    private Share_Activity openShare(File saved) {
        AppConfig.savedImagePath = saved.getPath();
        AppConfig.finalBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(Share_Activity.class).setup().get();
    }

    @Test
    public void deleteRemovesTheSavedImageOrSaysItIsGone() throws Exception {
        File saved = file("20261216_101010.jpeg", 2000);
        Share_Activity share = openShare(saved);
        share.findViewById(R.id.delete).performClick();
        assertFalse(saved.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // The same path again, now deleted, so the button reports the file gone and the screen
        // stays open.
        share = openShare(saved);
        share.findViewById(R.id.delete).performClick();
        assertEquals("Sorry,Image not Exist", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
    }

    @Test
    public void sharesGoToTheirAppOrSayItIsMissing() throws Exception {
        Share_Activity share = openShare(file("a.jpeg", 2000));
        share.findViewById(R.id.ivHike).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        share.findViewById(R.id.ivWhatsApp).performClick();
        // Activity checks are still off here, so the WhatsApp start is recorded whether or not
        // that app is installed.
        assertEquals("com.whatsapp", shadowOf(share).getNextStartedActivity().getPackage());

        // From here a start that nothing resolves throws, which is how the Instagram button ends
        // in its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.ivInstagram).performClick();
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewHomeAndMyCreationsButtons() throws Exception {
        Share_Activity share = openShare(file("b.jpeg", 2000));
        share.findViewById(R.id.ivFinalImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        share.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        share.findViewById(R.id.llForMyCreation).performClick();
        // Idling lets a start made from a posted task, such as an ad callback, be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(My_Creation.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void creationsListSavedImagesInReverseOrderAndATapPreviewsOne() throws Exception {
        String first = file("1.jpg", 2000).getPath();
        file("2.txt", 2000);
        // 3.jpg at 1026 bytes is left out while 4.png at 1027 is kept, which the count of 2 below
        // checks along with dropping 2.txt.
        file("3.jpg", 1026);
        String last = file("4.png", 1027).getPath();

        My_Creation creations = Robolectric.buildActivity(My_Creation.class).setup().get();
        GridView grid = creations.findViewById(R.id.lv_my_creation);
        String[] listed = folder.list();
        // folder.list() order depends on the file system, so the expected first item is worked
        // out: the grid lists paths in reverse listing order. With [1.jpg, 2.txt, 3.jpg, 4.png],
        // lastIndex 3 > firstIndex 0, so item 0 is 4.png's path.
        int firstIndex = Arrays.asList(listed).indexOf("1.jpg"), lastIndex = Arrays.asList(listed).indexOf("4.png");
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(lastIndex > firstIndex ? last : first, grid.getAdapter().getItem(0));

        grid.performItemClick(null, 1, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The tapped position lands in the static selectedPosition.
        assertEquals(1, My_Creation.selectedPosition);

        creations.findViewById(R.id.back).performClick();
        assertTrue(creations.isFinishing());
    }
}
