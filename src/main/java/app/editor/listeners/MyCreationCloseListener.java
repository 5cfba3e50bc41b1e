/*
 * Click handler that finishes the given My_Creation activity, returning to whatever screen lies
 * under it on the back stack.
 */
package app.editor.listeners;

import android.view.View;

import com.zalvalor.menbearedphoto.activity.My_Creation;

public class MyCreationCloseListener implements View.OnClickListener {
    public final My_Creation creation;

    public MyCreationCloseListener(My_Creation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View view) {
        creation.finish();
    }
}
