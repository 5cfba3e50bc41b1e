package app.editor.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvalor.menbearedphoto.activity.HomeActivity;

/**
 * Same store lookup as HomeRateUsClickListener: the market scheme first, then the web page.
 */
public class HomeRateUsRetryClickListener  implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRateUsRetryClickListener(HomeActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        // The market scheme throws ActivityNotFoundException when no installed app handles it.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // In that case the same listing is opened as an https page. This second call sits
            // outside the try, so an exception it throws is not caught here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
