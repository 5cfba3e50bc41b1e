/*
 * Lets the user trace a freehand outline over a shared bitmap and cut out what lies inside it.
 * onCreate takes AppConfig.sharedBitmap, scales it in 10% steps toward the screen size less a
 * margin, and resetLibrary lays a CropView of the same size over it. Rotate and reset each replace
 * that CropView, so traced points are dropped. On done, the current CropView's points become a
 * blurred filled path that masks the bitmap into ivShow. Then a progress dialog is shown and
 * FreeCropCompletionTask is posted on a Handler.
 */
package com.zalvalor.menbearedphoto.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.config.AppConfig;
import app.editor.beard.util.CropView;

import app.editor.listeners.FreeCropCompletionTask;

import com.google.android.material.snackbar.Snackbar;
import com.zalvalor.menbearedphoto.R;

public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Replaced by resetLibrary in onCreate, reset and rotate, so any other reference to an older
     * instance goes stale; its points list is what done and apply read.
     */
    public CropView mCropView;
    public LinearLayout reset, done, rotate;
    public RelativeLayout mRLayout, cropItLayout;
    public RelativeLayout closeView;
    /**
     * Display size in pixels, set in onCreate; apply sizes its output bitmap from these and
     * rotateImage fits against them.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Only ever set to 90, and rotateImage turns the current bitmap, so each press adds another
     * quarter turn.
     */
    public int rotation = 0;

    /**
     * The size onCreate scales the bitmap to; rotation does not update these.
     */
    public int imageWidth, imageHeight;
    /**
     * The working bitmap; onCreate and rotateImage replace it with scaled or turned copies, and
     * CropView and apply both draw it.
     */
    public Bitmap mBitmap;
    public ProgressDialog progressDialog;

    public TextView tvreset, tvsave, tvrotate;
    public ImageView ivShow, ivReset, ivSaveBottom, ivRotate;

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.closeView:
                // Hides only the close view itself; no other state changes.
                closeView.setVisibility(View.GONE);
                break;
            case R.id.done:
                tintIcons();
                ivSaveBottom.setColorFilter(getResources().getColor(R.color.white));
                tvsave.setTextColor(getResources().getColor(R.color.white));

                // The root starts INVISIBLE in onCreate; it is made visible here before the
                // snackbar is anchored to it.
                mRLayout.setVisibility(View.VISIBLE);
                // apply reads points.get(0), so it must never run on an empty list; in that case
                // the snackbar is the only outcome.
                if (mCropView.points.size() == 0) {
                    Snackbar snackbar = Snackbar.make(mRLayout, "Please Crop it", Snackbar.LENGTH_SHORT);
                    TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                    tv.setTextColor(Color.WHITE);
                    snackbar.show();

                } else {
                    mCropView.finishCrop();
                    System.out.println("boolean_value" + true);
                    apply(true);

                    // The dialog is shown before the task is posted, and the 100 ms delay on this
                    // main-thread Handler gives it time to appear before the task runs.
                    progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");
                    new Handler().postDelayed(new FreeCropCompletionTask(this), 100);

                }

                break;
            case R.id.reset:
                tintIcons();
                ivReset.setColorFilter(getResources().getColor(R.color.white));
                tvreset.setTextColor(getResources().getColor(R.color.white));

                // Clears the last masked result; resetLibrary then supplies a CropView with no
                // points.
                ivShow.setImageBitmap(null);
                resetLibrary();
                break;

            case R.id.rotate:
                tintIcons();
                ivRotate.setColorFilter(getResources().getColor(R.color.white));
                tvrotate.setTextColor(getResources().getColor(R.color.white));

                rotation = 90;
                // rotateImage replaces mBitmap, so the CropView built next by resetLibrary uses
                // the turned copy.
                rotateImage(mBitmap, rotation);
                ivShow.setImageBitmap(null);
                resetLibrary();
                break;
        }
    }

    // Sizes the crop area to the bitmap and puts a fresh crop view on it in place of the old one
    public void resetLibrary() {

        // apply uses the points as they are and draws the bitmap at 0,0, which relies on the crop
        // layout and the bitmap having the same pixel size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropItLayout.getLayoutParams();

        params.height = mBitmap.getHeight();
        params.width = mBitmap.getWidth();
        cropItLayout.setLayoutParams(params);
        // Drops the old CropView and its points before the new one is added, so only one is ever
        // inside the layout.
        cropItLayout.removeAllViews();
        mCropView = new CropView(this, mBitmap);
        cropItLayout.addView(mCropView);

    }

    /**
     * Overwrites mBitmap with a rotated copy of source, then shrinks it if the turned shape no
     * longer fits; it never enlarges.
     */
    public void rotateImage(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // A 90 degree turn swaps the sides, e.g. 1069x854 becomes 854x1069; filter true smooths
        // the resampling.
        mBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        // Turned sides may no longer fit: shrink to the bounds that onCreate fits the bitmap to.
        float density = getResources().getDisplayMetrics().density;
        // On a 1080x1920 screen at density 3 the bounds are 1077x1740; 854x1069 gives min(1.26,
        // 1.63), so no change, while a 1700-wide bitmap would get a scale of about 0.63.
        float scale = Math.min((screenWidth - (int) (1 * density)) / (float) mBitmap.getWidth(),
                (screenHeight - (int) (60 * density)) / (float) mBitmap.getHeight());
        if (scale < 1) {
            mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) (mBitmap.getWidth() * scale),
                    (int) (mBitmap.getHeight() * scale), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);

        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // AppConfig.sharedBitmap must be set before this activity starts, since getWidth is called
        // on it below without a check.
        mBitmap = AppConfig.sharedBitmap;

        closeView = findViewById(R.id.closeView);
        closeView.setOnClickListener(this);

        cropItLayout = findViewById(R.id.crop_it);

        reset = findViewById(R.id.reset);
        reset.setOnClickListener(this);
        done = findViewById(R.id.done);
        done.setOnClickListener(this);

        ivShow = findViewById(R.id.our_image);

        rotate = findViewById(R.id.rotate);
        rotate.setOnClickListener(this);

        mRLayout = findViewById(R.id.rootRelative);
        mRLayout.setVisibility(View.INVISIBLE);
        tvreset = findViewById(R.id.tv_reset);
        ivReset = findViewById(R.id.iv_reset);
        tvsave = findViewById(R.id.tv_done);
        ivSaveBottom = findViewById(R.id.iv_done);
        tvrotate = findViewById(R.id.tv_rotate);
        ivRotate = findViewById(R.id.iv_rotate);
        tintIcons();

        imageWidth = mBitmap.getWidth();
        imageHeight = mBitmap.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Same bounds rotateImage uses, e.g. a 1080x1920 screen at density 3 gives 1077x1740.
        int max_width = screenWidth - (int) (1 * getResources().getDisplayMetrics().density);
        int max_height = screenHeight - (int) (60 * getResources().getDisplayMetrics().density);

        // Grow a small bitmap or shrink a large one in 10% steps until it fits the screen
        if (imageWidth < max_width && imageHeight < max_height) {

            // With 1077x1740 bounds, 500x400 grows eight times to 1069x854, each step truncated to
            // int. The test runs before each step, so the last step can carry a side past the
            // bound.
            while ((imageWidth < max_width - 20) && (imageHeight < max_height)) {
                imageWidth = (int) (imageWidth * 1.10);
                imageHeight = (int) (imageHeight * 1.10);
                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            }
            mBitmap = Bitmap.createScaledBitmap(mBitmap, imageWidth, imageHeight, true);
            System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
        } else {

            // Also taken when either side already equals or passes its bound; with 1077x1740
            // bounds, 2000x1500 shrinks six times to 1062x795.
            while ((imageWidth > max_width || imageHeight > max_height)) {
                imageWidth = (int) (imageWidth * 0.90);
                imageHeight = (int) (imageHeight * 0.90);
                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            }
            mBitmap = Bitmap.createScaledBitmap(mBitmap, imageWidth, imageHeight, true);
            System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);

        }

        // Builds the first CropView over the fitted bitmap.
        resetLibrary();

    }

    // Cuts the bitmap down to the bounding box of its non-transparent pixels
    public Bitmap trimTransparent(Bitmap bmp) {
        int smallX = bmp.getWidth();
        int smallY = bmp.getHeight();
        int largeX = -1;
        int largeY = -1;
        for (int i = 0; i < bmp.getHeight(); i++) {
            for (int j = 0; j < bmp.getWidth(); j++) {
                // Any alpha above zero counts as content, even an almost transparent pixel.
                if (((bmp.getPixel(j, i) >> 24) & 0xFF) > 0) {
                    if (j < smallX) {
                        smallX = j;
                    }
                    if (j > largeX) {
                        largeX = j;
                    }
                    if (i < smallY) {
                        smallY = i;
                    }
                    if (i > largeY) {
                        largeY = i;
                    }
                }
            }
        }
        // If opaque pixels sit only at (3,2) and (7,5), the result is x 3..7 and y 2..5, a 5x4
        // bitmap. When no pixel has alpha, largeX stays -1 and null is returned.
        return (largeX >= smallX && largeY >= smallY) ?
                Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1) :
                null;
    }

    /**
     * Draws the view into an ARGB_8888 bitmap so areas it leaves unpainted stay transparent for
     * trimming; it can return null through trimTransparent.
     */
    public Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return trimTransparent(b);
    }

    // Draws the traced path and keeps the bitmap inside (true) or outside (false) of it
    public void apply(boolean keepInside) {

            // The output is screen-sized rather than bitmap-sized, and the bitmap is drawn at 0,0,
            // so any area beyond the bitmap stays transparent.
            Bitmap mutableBmp = Bitmap.createBitmap(screenWidth, screenHeight, mBitmap.getConfig());
            Canvas mCanvas = new Canvas(mutableBmp);

            Paint paint = new Paint();
            // A radius-40 blur feathers the edge of the mask, so the cut fades out over its border
            // instead of stopping at a hard line.
            paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
            paint.setAntiAlias(true);

            // The path starts at the first traced point, so the shape is the traced outline alone.
            Path path = new Path();
            path.moveTo(mCropView.points.get(0).x, mCropView.points.get(0).y);

            // Starting at index 0 repeats the first point as a zero-length segment; filling closes
            // the open contour back to the start.
            for (int i = 0; i < mCropView.points.size(); i++) {
                path.lineTo(mCropView.points.get(i).x, mCropView.points.get(i).y);
            }
            System.out.println("points"+mCropView.points.size());
            // A new Paint is opaque black with FILL style, so this lays down the mask whose alpha
            // decides which bitmap pixels survive.
            mCanvas.drawPath(path, paint);

            // The mode is set after the path is drawn, so it applies only to the bitmap: SRC_IN
            // keeps pixels where the mask has alpha, SRC_OUT keeps them where it has none.
            if (keepInside)
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            else
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        mCanvas.drawBitmap(mBitmap, 0, 0, paint);
        // Only the displayed result changes; mBitmap itself is not altered.
        ivShow.setImageBitmap(mutableBmp);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the icons and labels of all three buttons to white; each click handler calls this
     * before recolouring the pressed button.
     */
    public final void tintIcons() {
        ivReset.setColorFilter(getResources().getColor(R.color.white));
        tvreset.setTextColor(getResources().getColor(R.color.white));
        ivRotate.setColorFilter(getResources().getColor(R.color.white));
        tvrotate.setTextColor(getResources().getColor(R.color.white));
        ivSaveBottom.setColorFilter(getResources().getColor(R.color.white));
        tvsave.setTextColor(getResources().getColor(R.color.white));
    }
}
