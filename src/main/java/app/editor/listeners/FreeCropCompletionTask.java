package app.editor.listeners;

import android.content.Intent;

import com.zalvalor.menbearedphoto.activity.FreeCropActivity;
import com.zalvalor.menbearedphoto.activity.Image_Edit_Activity;

import app.editor.config.AppConfig;

/**
 * Saves the cropped layout as the editor image, opens the editor, then resets the crop screen.
 */
public class FreeCropCompletionTask implements Runnable {
    public final FreeCropActivity activity;
    public FreeCropCompletionTask(FreeCropActivity context) {
        this.activity = context;
    }
    @Override
    public void run() {
        // The capture has to happen before ivShow is cleared, or the saved image would lack the
        // photo.
        AppConfig.croppedBitmap = activity.captureView(activity.mRLayout);
        activity.startActivity(new Intent(activity, Image_Edit_Activity.class));
        activity.ivShow.setImageBitmap(null);
        activity.resetLibrary();
        // The progress dialog is dismissed only after all the steps above have run.
        activity.progressDialog.dismiss();
    }
}
