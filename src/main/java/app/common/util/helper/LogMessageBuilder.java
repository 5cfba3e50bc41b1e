package app.common.util.helper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small text and colour helpers shared by the listeners and screens.
 */
public class LogMessageBuilder {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void applyColor(Context context, int colorId, ImageView view) {
        view.setColorFilter(ContextCompat.getColor(context, colorId));
    }

    public static void applyColor(Context context, int colorId, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
