/*
 * Passes the home screen's own shareButton to HomeActivity.onClick, so the sharing code there runs
 * unchanged. The dialog is dismissed only after that call returns.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.menbearedphoto.activity.HomeActivity;

/**
 * Shares the app as the home share button does, then closes the dialog.
 */
public class ShareAppListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public ShareAppListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(activity.shareButton);
        dialog.dismiss();
    }
}
