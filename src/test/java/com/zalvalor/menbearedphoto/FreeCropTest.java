/*
 * Robolectric tests of FreeCropActivity, opened from the editor's freeCrop button after the editor
 * is built on a 300x200 green bitmap. The trace helper feeds a CropView one down, then moves, then
 * an up at the first point. The tests check the snackbar shown when done has no trace, and that a
 * traced square becomes the new editor image with transparent pixels outside it. They also check
 * that reset and rotate rebuild the crop area, and that trimTransparent returns the bounds of
 * non-transparent pixels, or null when there are none.
 */
package com.zalvalor.menbearedphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.editor.beard.util.CropView;
import app.editor.config.AppConfig;

import com.zalvalor.menbearedphoto.activity.FreeCropActivity;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropTest {

    private FreeCropActivity openFromEditor() {
        AppConfig.croppedBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        AppConfig.croppedBitmap.eraseColor(Color.GREEN);
        Image_Edit_Activity editor = Robolectric.buildActivity(Image_Edit_Activity.class).setup().get();
        editor.findViewById(R.id.freeCrop).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), intent.getComponent().getClassName());
        // The editor hands over its image by reference: sharedBitmap is the same object, not a
        // copy.
        assertSame(AppConfig.croppedBitmap, AppConfig.sharedBitmap);
        return Robolectric.buildActivity(FreeCropActivity.class, intent).setup().get();
    }

    private static void trace(CropView view, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair becomes the down event and the rest become moves; the closing up
            // repeats the first point, and CropView does not record up events.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[0], xy[1], 0));
    }

    @Test
    public void tracedShapeBecomesTheEditorImage() {
        FreeCropActivity crop = openFromEditor();
        crop.findViewById(R.id.closeView).performClick();
        // Clicking closeView hides that view.
        assertEquals(View.GONE, crop.closeView.getVisibility());

        crop.findViewById(R.id.done).performClick();
        // Done with no points shows a snackbar; idling lets it appear before its text view is
        // looked up in the window.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = crop.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", message.getText().toString());

        // A 100x100 square from (100, 60) to (200, 160) on the 300x200 picture.
        trace(crop.mCropView, 100, 60, 200, 60, 200, 160, 100, 160);
        crop.findViewById(R.id.done).performClick();
        // Advances the main looper by 100 ms so work that done posted, delayed tasks included, has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(Image_Edit_Activity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        Bitmap cut = AppConfig.croppedBitmap;
        // The traced 100x100 square and the fringe of the mask's 40 px blur, not the whole photo.
        assertTrue(cut.getWidth() >= 100 && cut.getWidth() <= 220);
        assertEquals(cut.getWidth(), cut.getHeight());
        int centre = cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2);
        // Setting full alpha compares the centre pixel's colour alone, which must still be pure
        // green.
        assertEquals(0xFF00FF00, centre | 0xFF000000);
        assertTrue(Color.alpha(centre) > 200);
        // The corner lies outside the traced square, so it is fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        // After a finished crop the trace is empty.
        assertTrue(crop.mCropView.points.isEmpty());
    }

    @Test
    public void resetAndRotateRebuildTheCropArea() {
        FreeCropActivity crop = openFromEditor();
        CropView first = crop.mCropView;
        trace(first, 10, 10, 50, 50);
        crop.findViewById(R.id.reset).performClick();
        // Reset puts a new, empty CropView in place, and the layout still holds one child, so the
        // old view was removed.
        assertNotSame(first, crop.mCropView);
        assertTrue(crop.mCropView.points.isEmpty());
        assertEquals(1, crop.cropItLayout.getChildCount());

        int width = crop.mBitmap.getWidth(), height = crop.mBitmap.getHeight();
        crop.findViewById(R.id.rotate).performClick();
        // Rotate swaps the sides, so a w x h picture becomes h x w, and the crop area's height
        // follows the new height, which was the old width.
        assertEquals(height, crop.mBitmap.getWidth());
        assertEquals(width, crop.cropItLayout.getLayoutParams().height);
        assertEquals(1, crop.cropItLayout.getChildCount());

        // A portrait photo, grown to the screen's height, still fits the screen's width once turned.
        AppConfig.sharedBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        crop = Robolectric.buildActivity(FreeCropActivity.class).setup().get();
        crop.findViewById(R.id.rotate).performClick();
        // The turned picture is made no wider than screenWidth, and the crop area's width matches
        // it.
        assertTrue(crop.mBitmap.getWidth() <= crop.screenWidth);
        assertEquals(crop.mBitmap.getWidth(), crop.cropItLayout.getLayoutParams().width);
    }

    @Test
    public void trimTransparentKeepsTheBoundsOfVisiblePixels() {
        FreeCropActivity crop = openFromEditor();
        Bitmap bitmap = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no visible pixel, so trimTransparent returns null.
        assertNull(crop.trimTransparent(bitmap));

        // Alpha 1 already counts as visible, so this pixel sets the top and left bounds.
        bitmap.setPixel(10, 5, Color.argb(1, 0, 0, 0));
        bitmap.setPixel(20, 30, Color.RED);
        Bitmap trimmed = crop.trimTransparent(bitmap);
        // Columns 10 to 20 give width 11 and rows 5 to 30 give height 26; the red pixel moves to
        // (20 - 10, 30 - 5) = (10, 25).
        assertEquals(11, trimmed.getWidth());
        assertEquals(26, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(10, 25));
    }
}
