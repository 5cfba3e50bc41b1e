/*
 * Adds the sticker chosen from StickersActivity.capStickers to the editor. It makes a
 * StickerControlView, draws a random id and makes it non-negative, appends that id to
 * stickerViewIds, places the view in Image_Edit_Activity.editFrame and closes the picker. The
 * static stickerView, selectedStickerId and stickerViewId fields are left holding this sticker.
 */
package app.editor.listeners;

import android.view.View;

import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;
import com.zalvalor.menbearedphoto.activity.StickersActivity;

import java.util.Random;

import app.editor.ui.adapter.callback.RecyclerItemClickListener;
import app.editor.ui.sticker.StickerControlView;

public class StickerListTwoItemClickListener implements RecyclerItemClickListener {
    public final StickersActivity activity;

    public StickerListTwoItemClickListener(StickersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Image_Edit_Activity.stickerView = new StickerControlView(activity, activity.itemListener);
        Image_Edit_Activity.selectedStickerId = activity.capStickers.get(position);
        Image_Edit_Activity.stickerView.setImageResource(Image_Edit_Activity.selectedStickerId);
        Image_Edit_Activity.stickerViewId = new Random().nextInt();

        // A negative value x becomes x - 2x = -x; for example, -9 - (-18) gives 9.
        if (Image_Edit_Activity.stickerViewId < 0) {
            Image_Edit_Activity.stickerViewId = Image_Edit_Activity.stickerViewId - Image_Edit_Activity.stickerViewId * 2;
        }

        Image_Edit_Activity.stickerView.setId(Image_Edit_Activity.stickerViewId);
        Image_Edit_Activity.stickerViewIds.add(Image_Edit_Activity.stickerViewId);
        Image_Edit_Activity.stickerView.setOnClickListener(new StickerListTwoControlsClickListener(this));
        // The view is in editFrame before finish closes the picker.
        Image_Edit_Activity.editFrame.addView(Image_Edit_Activity.stickerView);
        activity.finish();
    }
}
