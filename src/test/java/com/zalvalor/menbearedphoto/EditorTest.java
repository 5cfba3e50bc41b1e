/*
 * Robolectric tests of the editor screen, each starting from a 300x200 green bitmap placed in
 * AppConfig.croppedBitmap before Image_Edit_Activity is built. Helpers open a category's sticker
 * grid from an editor button and tap a cell to place that sticker. Other helpers send raw touch
 * events and render a sticker view to read one pixel. The tests cover the five categories and
 * their sticker counts, which sticker shows controls after a tap, the move, scale, rotate and
 * delete gestures, saving and a failed save, and the back button.
 */
package com.zalvalor.menbearedphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.config.AppConfig;
import app.editor.ui.sticker.StickerControlView;

import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.activity.Share_Activity;
import com.zalvalor.menbearedphoto.activity.StickersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private Image_Edit_Activity editor;

    @Before
    public void setUp() {
        // The editor reads its image from this static field, so it must be set before the activity
        // is built.
        AppConfig.croppedBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        AppConfig.croppedBitmap.eraseColor(Color.GREEN);
        editor = Robolectric.buildActivity(Image_Edit_Activity.class).setup().get();
    }

    // Taps an editor button and returns the screen it leads to, through the interstitial when the
    // tap takes the ad path.
    private Intent tap(int id) {
        editor.findViewById(id).performClick();
        // Work the click posts to the main looper runs before the next started activity is read;
        // when nothing was started, the result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(editor).getNextStartedActivity();
    }

    private StickerControlView addSticker(int button, int position) {
        Intent intent = tap(button);
        assertEquals(StickersActivity.class.getName(), intent.getComponent().getClassName());
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class, intent).setup().get();
        RecyclerView grid = stickers.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs; the explicit 320x1000 layout then creates enough
        // cells for the holder at that position to exist.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Picking a sticker finishes the grid screen. Idling lets the editor place the sticker,
        // after which the static stickerView field holds the new view.
        assertTrue(stickers.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        return Image_Edit_Activity.stickerView;
    }

    private static void touch(StickerControlView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and there is no meta state; dispatchTouchEvent
        // delivers the event as a real touch would be.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static int pixel(StickerControlView view, float x, float y) {
        // Renders the view into a bitmap its own size, so the pixel shows exactly what onDraw
        // paints, handles included.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    @Test
    public void eachCategoryButtonOpensItsGridAndATapPlacesThatSticker() {
        int[] buttons = {R.id.beard, R.id.cap, R.id.goggle, R.id.musted, R.id.stickerss};
        // Expected cell count of each category's grid, in button order.
        int[] sizes = {26, 35, 35, 34, 35};
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            // The category number is stored before the grid opens, counting up from 1 in button
            // order.
            assertEquals(i + 1, AppConfig.stickerType);
            shadowOf(Looper.getMainLooper()).idle();
            StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class,
                    shadowOf(editor).getNextStartedActivity()).setup().get();
            RecyclerView grid = stickers.findViewById(R.id.recyclerView);
            assertEquals(sizes[i], grid.getAdapter().getItemCount());
        }

        StickerControlView sticker = addSticker(R.id.goggle, 0);
        // Looking the view up by id inside main_Frame proves it was added to that frame.
        assertEquals(sticker, editor.findViewById(R.id.main_Frame).findViewById(sticker.getId()));
        // Position 0 of the goggle grid is goggle1, checked through the resource the drawable was
        // created from.
        assertEquals(R.drawable.goggle1, shadowOf(sticker.sticker).getCreatedFromResId());
    }

    @Test
    public void aTapShowsTheControlsOfTheTappedStickerAlone() {
        int[] buttons = {R.id.beard, R.id.cap, R.id.goggle, R.id.musted, R.id.stickerss};
        List<StickerControlView> placed = new ArrayList<>();
        for (int button : buttons) {
            // One sticker from each category, so five views share the frame.
            placed.add(addSticker(button, 0));
        }
        for (StickerControlView tapped : placed) {
            // Each round starts from hidden controls, and a click must leave only the tapped
            // sticker's controls showing.
            editor.hideControlItems();
            tapped.performClick();
            for (StickerControlView sticker : placed) {
                assertEquals(sticker != tapped, sticker.controlItemsHidden);
            }
        }
    }

    @Test
    public void stickerControlsShowOnTapMoveScaleRotateAndDelete() {
        StickerControlView sticker = addSticker(R.id.beard, 3);
        // A new sticker has scale 1 and no rotation, so (cx + half, cy + half) is taken as the
        // bottom-right corner, where the scale handle is drawn.
        float cx = sticker.centerX, cy = sticker.centerY;
        float half = sticker.sticker.getIntrinsicWidth() / 2f;

        // Saving hides the handles, and hidden handles are not drawn.
        sticker.setControlItemsHidden(true);
        // The pixel at that corner while the handles are hidden, to compare with the same pixel
        // once the tap draws the handle there.
        int hiddenCorner = pixel(sticker, cx + half, cy + half);
        // A down and an up on the centre with no move is a tap on the body, which shows the
        // controls again.
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_UP, cx, cy);
        assertFalse(sticker.controlItemsHidden);
        assertNotEquals(hiddenCorner, pixel(sticker, cx + half, cy + half));

        // Drag the body: it moves.
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        // One move event carries the whole offset, and MOVE adds the delta from the down point, so
        // the centre shifts by exactly (40, 10).
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 40, cy + 10);
        touch(sticker, MotionEvent.ACTION_UP, cx + 40, cy + 10);
        assertEquals(cx + 40, sticker.centerX, 0.01);
        assertEquals(cy + 10, sticker.centerY, 0.01);
        cx += 40;
        cy += 10;

        // Drag the bottom-right handle twice as far out and a quarter turn round: scale 2, 90 degrees.
        touch(sticker, MotionEvent.ACTION_DOWN, cx + half, cy + half);
        touch(sticker, MotionEvent.ACTION_MOVE, cx - 2 * half, cy + 2 * half);
        touch(sticker, MotionEvent.ACTION_UP, cx - 2 * half, cy + 2 * half);
        assertEquals(2f, sticker.scale, 0.01);
        assertEquals(90f, sticker.rotation, 0.01);

        // A touch away from the sticker is not taken.
        assertFalse(sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        // The delete handle, now at the rotated top-left corner, removes it from the frame.
        touch(sticker, MotionEvent.ACTION_DOWN, cx + 2 * half, cy - 2 * half);
        // The view removed itself on the down event, so it no longer has a parent.
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void saveWritesTheJpegAndOpensTheShareScreen() {
        addSticker(R.id.stickerss, 0);
        Intent next = tap(R.id.save);

        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());
        File saved = new File(AppConfig.savedImagePath);
        // The file sits directly in the AppConfig.folderName folder under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpeg"));
        assertTrue(saved.length() > 1026);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // The last placed sticker is left with its controls hidden after saving.
        assertTrue(Image_Edit_Activity.stickerView.controlItemsHidden);
        // The saved frame bitmap has the editor frame's width.
        assertEquals(editor.findViewById(R.id.main_Frame).getWidth(), AppConfig.finalBitmap.getWidth());
    }

    @Test
    public void aFailedSaveSaysSoAndOpensNoShareScreen() throws Exception {
        // A file where the folder should be, so the JPEG cannot be written; a dozen taps reach the
        // ad path too.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        // createNewFile returns true only when nothing existed at that path, so a plain file now
        // blocks the folder.
        assertTrue(folder.createNewFile());
        for (int i = 0; i < 12; i++) {
            // No share screen starts on any of the twelve taps, and each one reports the failure.
            assertEquals(null, tap(R.id.save));
            assertEquals("Image not Saved", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backClosesTheEditor() {
        editor.findViewById(R.id.back).performClick();
        // Back only finishes the editor; no other screen is checked for.
        assertTrue(editor.isFinishing());
    }
}
