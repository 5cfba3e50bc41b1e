/*
 * On click, cancels the dialog, hands the activity to HomeActivity.callSuperBackPressed, then
 * finishes it.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalvalor.menbearedphoto.activity.HomeActivity;

public class HomeDialogDismissFinishListener  implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public HomeDialogDismissFinishListener(HomeActivity context, Dialog dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before either call on the activity, so it is gone before the
        // screen finishes.
        dialog.cancel();
        HomeActivity.callSuperBackPressed(activity);
        activity.finish();
    }

}
