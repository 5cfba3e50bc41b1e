/*
 * Static fields that one screen writes and a later screen reads, so the values outlive any single
 * activity. Nothing here resets them; each value stays until it is overwritten.
 */
package app.editor.config;

import android.graphics.Bitmap;

/**
 * State shared between the screens: the picked sticker category, the editor image and the saved
 * result.
 */
public class AppConfig {
    /**
     * Name of the folder under external storage where saved JPEGs are written, as the editor tests
     * check.
     */
    public static final String folderName = "Beard Photo Editor";
    public static final String appName = "Beard Photo Editor";
    public static final String authorName = "Beard Photo Editor";

    // Sticker category: beard 1, cap 2, goggle 3, mustache 4, stickers 5.
    public static int stickerType;
    // The editor image, written by CropActivity and FreeCropCompletionTask.
    public static Bitmap croppedBitmap;
    // The image FreeCropActivity traces on.
    public static Bitmap sharedBitmap;
    // The rendered editor frame and the path it was saved under, for Share_Activity.
    public static Bitmap finalBitmap;
    public static String savedImagePath;
}
