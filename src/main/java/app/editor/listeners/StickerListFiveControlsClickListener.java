/*
 * Handler attached by StickerListFiveItemClickListener to each sticker it adds. It casts the
 * tapped view to StickerControlView.
 */
package app.editor.listeners;

import android.view.View;

import app.editor.ui.sticker.StickerControlView;

/**
 * Shows the control items of the tapped sticker.
 */
public class StickerListFiveControlsClickListener implements View.OnClickListener {

    /**
     * The listener argument is not kept.
     */
    public StickerListFiveControlsClickListener(StickerListFiveItemClickListener listener) {
        super();
    }

    @Override
    public void onClick(View v) {
        ((StickerControlView) v).setControlItemsHidden(false);
    }
}
