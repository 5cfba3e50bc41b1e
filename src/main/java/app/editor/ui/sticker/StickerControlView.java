/*
 * Holds one drawable and its placement, stored as a centre, a uniform scale and a rotation in
 * degrees. stickerMatrix turns these into one matrix. It is used for drawing, for the corner
 * points of the border and handles, and, inverted, for hit-testing. A touch-down picks a gesture
 * mode by checking the delete handle, then the scale handle, then the body; moves update the
 * placement in that mode, and up or cancel ends it. setImageResource must run before the view is
 * drawn or touched, since both do nothing while the drawable is null.
 */
package app.editor.ui.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * A sticker on the editor frame. Dragging it moves it; while its controls show, a border, a
 * delete handle (top left) that removes it and a handle (bottom right) that scales and rotates it
 * about its centre. A tap that does not move it counts as a click.
 */
public class StickerControlView extends View {
    /**
     * Gesture modes; mode returns to NONE between gestures, so stray move events change nothing.
     */
    private static final int NONE = 0, MOVE = 1, SCALE_ROTATE = 2;

    public final StickerCallbacks.StickerActivityAware callbacks;
    public Drawable sticker;
    public boolean controlItemsHidden;
    /**
     * centerX starts at -1 to mark that no layout has happened yet; onSizeChanged tests for it to
     * centre a new sticker.
     */
    public float centerX = -1, centerY, scale = 1f, rotation;

    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    /**
     * Distance in pixels a finger may drift from the down point before the touch counts as a drag
     * rather than a tap.
     */
    private final int touchSlop;
    private int mode = NONE;
    /**
     * State from the latest touch-down: the down point for the tap test, the previous point for
     * step-by-step moves, and the distance, angle, scale and rotation at the start of a
     * scale-rotate.
     */
    private float downX, downY, lastX, lastY, startDistance, startScale, startAngle, startRotation;
    private boolean moved;

    public StickerControlView(Context context, StickerCallbacks.StickerActivityAware callbacks) {
        super(context);
        this.callbacks = callbacks;
        // 14 dp in pixels; handles are drawn at this radius and reached within 1.5 times it, e.g.
        // 42 px and 63 px at density 3.
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        sticker = ContextCompat.getDrawable(getContext(), resId);
        // Bounds at the intrinsic size put the drawable's pixels in 0..w by 0..h, the space
        // stickerMatrix maps from.
        sticker.setBounds(0, 0, sticker.getIntrinsicWidth(), sticker.getIntrinsicHeight());
        invalidate();
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    // A new sticker starts in the middle of the frame.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Tests the -1 start value, so the first layout centres the sticker; e.g. a 320x400 frame
        // puts the centre at (160, 200).
        if (centerX < 0) {
            centerX = w / 2f;
            centerY = h / 2f;
        }
    }

    // Maps the sticker's own pixels to the view: scaled and rotated about its centre.
    private Matrix stickerMatrix() {
        // The single Matrix field is reset and rebuilt on every call, so a returned matrix is only
        // valid until the next call.
        matrix.reset();
        // Order matters: moving the drawable's centre to the origin first makes scale and rotation
        // pivot on it, and the last translate places it. E.g. a 100x100 sticker at scale 2 centred
        // at (160, 200) covers x 60..260 and y 100..300 before rotation.
        matrix.postTranslate(-sticker.getIntrinsicWidth() / 2f, -sticker.getIntrinsicHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }

    // The four corners in view coordinates: top left, top right, bottom right, bottom left.
    private float[] corners() {
        float w = sticker.getIntrinsicWidth(), h = sticker.getIntrinsicHeight();
        // Corner pairs in the drawable's own space, in the order the border loop and handle
        // lookups rely on: indices 0,1 are top left and 4,5 are bottom right.
        float[] points = {0, 0, w, 0, w, h, 0, h};
        stickerMatrix().mapPoints(points);
        return points;
    }

    private boolean isOnSticker(float x, float y) {
        // Maps the touch back into the drawable's unscaled, unrotated space, where a plain
        // rectangle check is correct at any rotation.
        Matrix inverse = new Matrix();
        stickerMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0
                && point[0] <= sticker.getIntrinsicWidth() && point[1] <= sticker.getIntrinsicHeight();
    }

    private boolean isNear(float x, float y, float px, float py) {
        // A circular reach in view pixels around a corner, wider than the drawn handle.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker == null) {
            return;
        }
        canvas.save();
        // save and restore keep the sticker's transform off the border and handles, which are
        // drawn from corner points already mapped into view space.
        canvas.concat(stickerMatrix());
        sticker.draw(canvas);
        canvas.restore();
        if (controlItemsHidden) {
            return;
        }
        float[] c = corners();
        // Joins each corner to the next, wrapping with % 8 so the last side closes; e.g. i = 6
        // draws from (c[6], c[7]) back to (c[0], c[1]).
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sticker == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners come from the placement as it stands at touch-down, before this gesture
                // changes anything.
                float[] c = corners();
                moved = false;
                downX = lastX = x;
                downY = lastY = y;
                // Handles are tested before the body, so a touch on a corner picks the handle even
                // though it also lies on the sticker. While the controls are hidden, only a body
                // touch is taken.
                if (!controlItemsHidden && isNear(x, y, c[0], c[1])) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                } else if (!controlItemsHidden && isNear(x, y, c[4], c[5])) {
                    mode = SCALE_ROTATE;
                    // The finger's distance and angle from the centre at the start; each move is
                    // measured against these rather than the previous event, so rounding does not
                    // accumulate.
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    startScale = scale;
                    startRotation = rotation;
                } else if (isOnSticker(x, y)) {
                    mode = MOVE;
                } else {
                    // Returning false on down declines the whole gesture, so the touch can go to
                    // views beneath, such as another sticker.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the touch-slop circle around the down point, moved stays
                // true for the rest of the gesture, even if the finger comes back.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (mode == MOVE) {
                    // Adds each step's delta to the centre so the sticker follows the finger; e.g.
                    // from (100, 100) to (140, 110) shifts it by (40, 10).
                    centerX += x - lastX;
                    centerY += y - lastY;
                } else if (mode == SCALE_ROTATE) {
                    // Scale follows the ratio of current to starting distance, and rotation adds
                    // the change in angle. E.g. a handle 50 px out at 45 degrees dragged to 100 px
                    // at 135 degrees doubles the scale and adds 90 degrees.
                    scale = startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    rotation = startRotation
                            + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startAngle;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a body drag that stayed within touch slop counts as a click; performClick
                // runs whatever click listener the screen has set on this view.
                if (mode == MOVE && !moved) {
                    performClick();
                }
                mode = NONE;
                return true;
            default:
                // Cancel and any other action also end the gesture, so no later move is applied in
                // the old mode.
                mode = NONE;
                return true;
        }
    }
}
