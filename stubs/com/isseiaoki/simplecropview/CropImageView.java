// Stand-in for SimpleCropView's CropImageView (not served from Maven Central): a fixed, centred
// crop frame of the chosen ratio over a rotatable image; only the members the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike SimpleCropView, where the user can move and resize the crop frame by touch, this stub has
 * no touch handling, so the frame stays wherever the chosen ratio puts it.
 */
public class CropImageView extends ImageView {
    public enum CropMode { FREE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FIT_IMAGE, CIRCLE, CIRCLE_SQUARE, CUSTOM }
    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private CropMode mode = CropMode.SQUARE;
    private int customX = 1, customY = 1;
    private int degrees; // 0, 90, 180 or 270, clockwise
    private Bitmap source, rotated;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(3f);
    }

    public void setCropMode(CropMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        customX = x;
        customY = y;
        mode = CropMode.CUSTOM;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        updateRotated();
    }

    public void rotateImage(RotateDegrees d) {
        degrees = (degrees + (d == RotateDegrees.ROTATE_90D ? 90 : 270)) % 360;
        updateRotated();
    }

    private void updateRotated() {
        rotated = source;
        if (source != null && degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        }
        super.setImageBitmap(rotated);
    }

    // Largest centred frame of the mode's ratio, in coordinates of the rotated bitmap.
    private Rect frame(int w, int h) {
        int rx, ry;
        switch (mode) {
            case SQUARE: case CIRCLE: case CIRCLE_SQUARE: rx = 1; ry = 1; break;
            case RATIO_3_4: rx = 3; ry = 4; break;
            case RATIO_4_3: rx = 4; ry = 3; break;
            case RATIO_9_16: rx = 9; ry = 16; break;
            case RATIO_16_9: rx = 16; ry = 9; break;
            case CUSTOM: rx = customX; ry = customY; break;
            default: return new Rect(0, 0, w, h); // FREE, FIT_IMAGE
        }
        int fw, fh;
        if ((long) w * ry >= (long) h * rx) {
            fh = h;
            fw = (int) ((long) h * rx / ry);
        } else {
            fw = w;
            fh = (int) ((long) w * ry / rx);
        }
        int x = (w - fw) / 2, y = (h - fh) / 2;
        return new Rect(x, y, x + fw, y + fh);
    }

    public Bitmap getCroppedBitmap() {
        if (rotated == null) return null;
        Rect r = frame(rotated.getWidth(), rotated.getHeight());
        Bitmap square = Bitmap.createBitmap(rotated, r.left, r.top, r.width(), r.height());
        if (mode != CropMode.CIRCLE) return square;
        Bitmap out = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.drawCircle(r.width() / 2f, r.height() / 2f, Math.min(r.width(), r.height()) / 2f, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(square, 0, 0, p);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rotated == null) return;
        RectF f = new RectF(frame(rotated.getWidth(), rotated.getHeight()));
        getImageMatrix().mapRect(f);
        f.offset(getPaddingLeft(), getPaddingTop());
        if (mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE) canvas.drawOval(f, framePaint);
        else canvas.drawRect(f, framePaint);
    }
}
