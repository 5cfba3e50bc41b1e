/*
 * Crop screen: decodes the image named by the "image_Uri" extra, shows it in a CropImageView
 * starting in square mode, and sends every toolbar button to one CropToolbarClickListener.
 * openEditor stores the cropped result in the shared AppConfig.croppedBitmap, shrinks it to fit
 * the display, and opens Image_Edit_Activity, in about one of three calls first trying the shared
 * interstitial from MainApplication. onCreate must have set cropImageView before openEditor runs.
 */
package com.zalvalor.menbearedphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.config.AppConfig;
import app.editor.listeners.CropAdCloseListener;
import app.editor.listeners.CropToolbarClickListener;
import app.common.util.helper.TintHelper;

import com.isseiaoki.simplecropview.CropImageView;
import com.zalvalor.menbearedphoto.R;
import com.zalvalor.menbearedphoto.share.MainApplication;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class CropActivity extends AppCompatActivity {
    public CropImageView cropImageView;

    /**
     * Label and icon pairs for the crop toolbar entries, looked up in onCreate and reset by
     * tintIcons.
     */
    public TextView labelFree;
    public TextView labelOne1_1;
    public TextView labelFitImage;
    public TextView label43, label34, label916, label169,
            labelCustom, labelCircle, labelSquareCircle;

    public ImageView iconFree;
    public ImageView iconOne1_1;
    public ImageView iconFitImage;
    public ImageView icon43, icon34, icon916, icon169,
            iconCustom, iconCircle, squareCircleIcon;

    /**
     * imageUri is parsed from the intent extra in onCreate; sourceBitmap holds the image decoded
     * from it, and onCreate finishes the activity rather than go on with a null one.
     */
    public Uri imageUri;
    public Bitmap sourceBitmap;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        // An ad load starts as soon as the screen opens, so one may be ready by the time
        // openEditor rolls for it.
        MainApplication.instance.loadInterstitialAd();
        cropImageView = findViewById(R.id.cropImageView);

        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.Iv_back_crop).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id.button1_1).setOnClickListener(clickListener);
        findViewById(R.id.button3_4).setOnClickListener(clickListener);
        findViewById(R.id.button4_3).setOnClickListener(clickListener);
        findViewById(R.id.button9_16).setOnClickListener(clickListener);
        findViewById(R.id.button16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare)
                .setOnClickListener(clickListener);
        labelFree = findViewById(R.id.tv_free);
        iconFree = findViewById(R.id.iv_free);

        labelOne1_1 = findViewById(R.id.tv_one11);
        iconOne1_1 = findViewById(R.id.iv_one11);
        labelFitImage = findViewById(R.id.tv_fitImage);
        iconFitImage = findViewById(R.id.iv_fitImage);
        label34 = findViewById(R.id.tv_34);
        icon34 = findViewById(R.id.iv_34);
        label43 = findViewById(R.id.tv_43);
        icon43 = findViewById(R.id.iv_43);
        label916 = findViewById(R.id.tv_916);
        icon916 = findViewById(R.id.iv_916);
        label169 = findViewById(R.id.tv_169);
        icon169 = findViewById(R.id.iv_169);
        labelCustom = findViewById(R.id.tv_custom);
        iconCustom = findViewById(R.id.iv_custom);
        labelCircle = findViewById(R.id.tv_circle);
        iconCircle = findViewById(R.id.iv_circle);
        labelSquareCircle = findViewById(R.id.tv_squrecircle);
        squareCircleIcon = findViewById(R.id.iv_squrecircle);

        // Initial crop mode, set before the image is loaded into the view.
        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);

        InputStream inputStream = null;
        // The caller must put an "image_Uri" string extra; Uri.parse fails on a missing one.
        imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        try {
            inputStream = getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sourceBitmap = BitmapFactory.decodeStream(inputStream);
        // The stream is closed whether or not decoding produced a bitmap.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An image that cannot be opened or read leaves nothing to crop.
        if (sourceBitmap == null) {
            Toast.makeText(this, "Sorry,Image not Exist", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropImageView.setImageBitmap(sourceBitmap);
    }

    /**
     * Initialised during construction, before onCreate, so it is already set when onCreate
     * registers it on the buttons despite being declared below.
     */
    public final View.OnClickListener clickListener = new CropToolbarClickListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume is left to shouldReloadAd, so returning to this screen does not
        // always request another ad.
        if(MainApplication.instance.shouldReloadAd()) {
            MainApplication.instance.loadInterstitialAd();
        }
    }

    public void openEditor() {
        // The crop is taken at call time and kept in the shared static AppConfig.croppedBitmap,
        // overwriting any earlier crop.
        AppConfig.croppedBitmap = cropImageView.getCroppedBitmap();
        Display display = getWindowManager().getDefaultDisplay();
        int widthPixels = display.getWidth();
        int heightPixels = display.getHeight();

        // Portrait crops clamp height first, others width first; each step keeps the aspect ratio
        // with integer division. Example on a 1080x1920 display: 1500x3000 becomes 960x1920 and
        // then fits; 4000x2000 takes the else branch and becomes 1080x540. A square crop also
        // takes the else branch.
        if (AppConfig.croppedBitmap.getHeight() > AppConfig.croppedBitmap.getWidth()) {
            if (AppConfig.croppedBitmap.getHeight() > heightPixels) {
                AppConfig.croppedBitmap = Bitmap.createScaledBitmap(AppConfig.croppedBitmap, (AppConfig.croppedBitmap.getWidth()*heightPixels)/AppConfig.croppedBitmap.getHeight(), heightPixels, false);
            }

            // Runs after the height step, so a bitmap still wider than the display is narrowed
            // too; both bounds hold at the end.
            if (AppConfig.croppedBitmap.getWidth() > widthPixels) {
                AppConfig.croppedBitmap = Bitmap.createScaledBitmap(AppConfig.croppedBitmap, widthPixels, (AppConfig.croppedBitmap.getHeight()*widthPixels)/AppConfig.croppedBitmap.getWidth(), false);
            }
        } else {
            if (AppConfig.croppedBitmap.getWidth() > widthPixels) {
                AppConfig.croppedBitmap = Bitmap.createScaledBitmap(AppConfig.croppedBitmap, widthPixels, (AppConfig.croppedBitmap.getHeight()*widthPixels)/AppConfig.croppedBitmap.getWidth(), false);
            }
            if (AppConfig.croppedBitmap.getHeight() > heightPixels) {
                AppConfig.croppedBitmap = Bitmap.createScaledBitmap(AppConfig.croppedBitmap, (AppConfig.croppedBitmap.getWidth()*heightPixels)/AppConfig.croppedBitmap.getHeight(), heightPixels, false);
            }
        }

        // nextInt(3) is 0 on average one call in three; only then is an ad tried.
        if (new Random().nextInt(3) == 0) {
            if (MainApplication.instance.showInterstitialIfLoaded()) {
                // The close listener is attached after showing; this path starts no activity
                // itself and leaves what follows the ad to CropAdCloseListener.
                MainApplication.instance.interstitialAd.setAdListener(new CropAdCloseListener(this));
            } else {
                // No ad ready: open the editor straight away rather than waiting for one.
                Intent intent = new Intent(this, Image_Edit_Activity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, Image_Edit_Activity.class);
            startActivity(intent);
        }
    }

    /**
     * Sets all ten icons and ten labels of the toolbar to white, clearing any colour applied to a
     * single entry earlier.
     */
    public void tintIcons() {
        TintHelper.applyColor(this, R.color.white, iconFree);
        TintHelper.applyColor(this, R.color.white, iconOne1_1);
        TintHelper.applyColor(this, R.color.white, iconFitImage);
        TintHelper.applyColor(this, R.color.white, icon34);
        TintHelper.applyColor(this, R.color.white, icon43);
        TintHelper.applyColor(this, R.color.white, icon916);
        TintHelper.applyColor(this, R.color.white, icon169);
        TintHelper.applyColor(this, R.color.white, iconCustom);
        TintHelper.applyColor(this, R.color.white, iconCircle);
        TintHelper.applyColor(this, R.color.white, squareCircleIcon);
        TintHelper.applyColor(this, R.color.white, labelFree);
        TintHelper.applyColor(this, R.color.white, labelOne1_1);
        TintHelper.applyColor(this, R.color.white, labelFitImage);
        TintHelper.applyColor(this, R.color.white, label43);
        TintHelper.applyColor(this, R.color.white, label34);
        TintHelper.applyColor(this, R.color.white, labelCustom);
        TintHelper.applyColor(this, R.color.white, labelCircle);
        TintHelper.applyColor(this, R.color.white, labelSquareCircle);
        TintHelper.applyColor(this, R.color.white, label916);
        TintHelper.applyColor(this, R.color.white, label169);
    }
}
