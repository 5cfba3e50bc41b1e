/*
 * Dispatches taps on the crop screen's toolbar to the CropActivity it holds. Every case calls
 * tintIcons first. A mode button then tints its own icon and label white, after tintIcons has run,
 * and sets the matching crop mode or ratio on cropImageView. Rotate buttons only turn the image,
 * Done opens the editor and closes the screen, the back arrow just closes it, and unknown ids do
 * nothing.
 */
package app.editor.listeners;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.zalvalor.menbearedphoto.R;
import com.zalvalor.menbearedphoto.activity.CropActivity;

import app.common.util.helper.TintHelper;

public class CropToolbarClickListener implements View.OnClickListener {
    /**
     * The crop screen whose icons, labels and cropImageView every case reads or changes.
     */
    public final CropActivity activity;
    public CropToolbarClickListener(CropActivity context) {
        this.activity = context;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Done calls openEditor and only then finish, so the editor is requested while this
            // screen is still running.
            case R.id.buttonDone:
                activity.tintIcons();
                activity.openEditor();
                // leaves the crop screen the same way the back button does
                activity.tintIcons();
                activity.finish();
                break;
            // Mode cases share one shape: white on the chosen icon and label, then the mode on
            // cropImageView. This case sets CIRCLE.
            case R.id.buttonCircle:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.iconCircle);
                TintHelper.applyColor(activity, R.color.white, activity.labelCircle);
                activity.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.buttonShowCircleButCropAsSquare:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.squareCircleIcon);
                TintHelper.applyColor(activity, R.color.white, activity.labelSquareCircle);
                activity.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;
            // The custom button sets a fixed 7:5 width-to-height ratio rather than a CropMode, so
            // a frame 700 pixels wide is 500 tall.
            case R.id.buttonCustom:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.iconCustom);
                TintHelper.applyColor(activity, R.color.white, activity.labelCustom);
                activity.cropImageView.setCustomRatio(7, 5);
                break;
            case R.id.buttonFree:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.iconFree);
                TintHelper.applyColor(activity, R.color.white, activity.labelFree);
                activity.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                break;
            // SQUARE keeps width and height equal, matching the 1:1 button.
            case R.id.button1_1:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.iconOne1_1);
                TintHelper.applyColor(activity, R.color.white, activity.labelOne1_1);
                activity.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            // RATIO_3_4 gives a frame taller than it is wide, for example 300 by 400; the next
            // case swaps it to 400 by 300.
            case R.id.button3_4:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.icon34);
                TintHelper.applyColor(activity, R.color.white, activity.label34);
                activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.icon43);
                TintHelper.applyColor(activity, R.color.white, activity.label43);
                activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            // RATIO_9_16 and RATIO_16_9 follow the same pattern for the tall and wide widescreen
            // shapes.
            case R.id.button9_16:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.icon916);
                TintHelper.applyColor(activity, R.color.white, activity.label916);
                activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.icon169);
                TintHelper.applyColor(activity, R.color.white, activity.label169);
                activity.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            // FIT_IMAGE takes the ratio from the loaded image itself.
            case R.id.buttonFitImage:
                activity.tintIcons();
                TintHelper.applyColor(activity, R.color.white, activity.iconFitImage);
                TintHelper.applyColor(activity, R.color.white, activity.labelFitImage);
                activity.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            // Rotation resets tints without highlighting any button and keeps the current crop
            // mode. ROTATE_M90D turns by -90 degrees and ROTATE_90D by +90.
            case R.id.buttonRotateLeft:
                activity.tintIcons();
                activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                activity.tintIcons();
                activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            // The back arrow finishes without calling openEditor.
            case R.id.Iv_back_crop:
                activity.tintIcons();
                activity.finish();
                break;
            default:
                break;
        }
    }
}
