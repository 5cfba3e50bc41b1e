/*
 * Looks up a colour resource through ContextCompat for the given context and applies it, either as
 * a colour filter over an ImageView's drawable or as a TextView's text colour.
 */
package app.common.util.helper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Colours an icon or a label from a colour resource; shared by the crop screen and its toolbar.
 */
public class TintHelper {

    public static void applyColor(Context context, int colorId, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(context, colorId));
    }

    public static void applyColor(Context context, int colorId, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
