/*
 * Cancels the dialog given at construction when the view is clicked; the HomeActivity argument is
 * accepted but never stored.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.menbearedphoto.activity.HomeActivity;

public class HomeDialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public HomeDialogCancelListener(HomeActivity context, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
