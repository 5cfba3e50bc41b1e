/*
 * Wraps a StickersActivity in a final field to satisfy StickerActivityAware; it adds no behaviour
 * of its own.
 */
package app.editor.listeners;

import com.zalvalor.menbearedphoto.activity.StickersActivity;

import app.editor.ui.sticker.StickerCallbacks.StickerActivityAware;

public class StickersActivityHolder implements StickerActivityAware {
    public final StickersActivity activity;
    public StickersActivityHolder(StickersActivity context) {
        this.activity=context;
    }
}
