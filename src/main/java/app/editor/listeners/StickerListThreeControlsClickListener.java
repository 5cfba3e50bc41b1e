package app.editor.listeners;

import android.view.View;

import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;

/**
 * Shows the control items of the sticker most recently added to the editor.
 */
public class StickerListThreeControlsClickListener implements View.OnClickListener {

    public StickerListThreeControlsClickListener(StickerListThreeItemClickListener sticker) {
        super();
    }

    /**
     * This acts on the static Image_Edit_Activity.stickerView, not on v, so it affects whichever
     * sticker was added last.
     */
    @Override
    public void onClick(View v) {
        Image_Edit_Activity.stickerView.setControlItemsHidden(false);
    }
}
