/*
 * Draws the bitmap unscaled at the view's top-left, then a white 5 px stroked line through every
 * recorded touch point. Each down or move event appends the point in view coordinates and redraws.
 * Those coordinates match bitmap pixels because the bitmap is neither scaled nor offset. The
 * public points list is how the traced outline leaves this view.
 */
package app.editor.beard.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows the bitmap at (0,0) and records the line the finger traces on it, in bitmap pixels.
 */
public class CropView extends View {
    public ArrayList<Point> points = new ArrayList<>();
    public final Bitmap bitmap;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Coordinates are truncated to whole pixels, and up events add nothing, so a trace is
            // the down point plus every move point.
            points.add(new Point((int) event.getX(), (int) event.getY()));
            invalidate();
        }
        // Always true, so the view keeps receiving the move events of a gesture that began on it.
        return true;
    }

    // Closes the trace, so the shape ends where it began.
    public void finishCrop() {
        if (!points.isEmpty()) {
            // A new Point copied from the first one, so the closing point is a separate object
            // from the start point.
            points.add(new Point(points.get(0)));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        Path path = new Path();
        // The first point starts the path and each later one adds a straight segment; with no
        // points the path is empty and only the bitmap shows.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
