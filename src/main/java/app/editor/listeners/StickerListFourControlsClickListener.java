/*
 * Handler set by StickerListFourItemClickListener on each sticker it places. The tapped view is
 * cast to StickerControlView.
 */
package app.editor.listeners;

import android.view.View;

import app.editor.ui.sticker.StickerControlView;

/**
 * Shows the control items of the tapped sticker.
 */
public class StickerListFourControlsClickListener implements View.OnClickListener {

    /**
     * The passed listener is ignored.
     */
    public StickerListFourControlsClickListener(StickerListFourItemClickListener listener) {
        super();
    }

    @Override
    public void onClick(View v) {
        ((StickerControlView) v).setControlItemsHidden(false);
    }

}
