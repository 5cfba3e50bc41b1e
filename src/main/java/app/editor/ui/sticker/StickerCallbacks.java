package app.editor.ui.sticker;

/**
 * Callbacks a sticker view is built with.
 */
public class StickerCallbacks {

    // Marks the screen that placed a sticker.
    public interface StickerActivityAware {
    }
}
