/*
 * A single final reference to an activity, handed to an ad listener in place of the activity
 * itself.
 */
package app.editor.listeners;

import android.app.Activity;

/**
 * Holds the activity that an ad listener leaves once the ad closes.
 */
public class HostActivity {
    public final Activity activity;

    public HostActivity(Activity activity) {
        this.activity = activity;
    }
}
