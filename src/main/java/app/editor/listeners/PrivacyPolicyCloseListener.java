/*
 * Click handler that finishes the PrivacyPolicyScreen it was given, closing that screen when the
 * attached view is tapped.
 */
package app.editor.listeners;

import android.view.View;

import com.zalvalor.menbearedphoto.activity.PrivacyPolicyScreen;

public class PrivacyPolicyCloseListener implements View.OnClickListener {
    public final PrivacyPolicyScreen screen;

    public PrivacyPolicyCloseListener(PrivacyPolicyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
