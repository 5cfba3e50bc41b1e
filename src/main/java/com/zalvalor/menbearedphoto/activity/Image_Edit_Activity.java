/*
 * Lets the user dress up the photo held in AppConfig.croppedBitmap and save the result. Each
 * category button records a sticker type in AppConfig.stickerType and opens StickersActivity,
 * sometimes after an interstitial ad. The crop button hands the photo to FreeCropActivity through
 * AppConfig.sharedBitmap. Sticker views in the static editFrame are found through the ids kept in
 * stickerViewIds, and every button except back hides their controls first. Save draws editFrame
 * into a bitmap with renderView, writes it with saveImage and opens Share_Activity, which reads
 * both results from AppConfig; the static renderViewOf and saveImageOf give outside code the same
 * two steps.
 */
package com.zalvalor.menbearedphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.config.AppConfig;
import app.editor.ui.sticker.StickerControlView;
import app.editor.listeners.ImageEditAdListenerOne;
import app.editor.listeners.ImageEditAdListenerTwo;
import app.editor.listeners.ImageEditAdListenerThree;
import app.editor.listeners.ImageEditAdListenerFour;
import app.editor.listeners.StickersAdListener;
import app.editor.listeners.ShareScreenAdListener;
import app.editor.listeners.ImageEditBannerListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.menbearedphoto.R;
import com.zalvalor.menbearedphoto.share.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class Image_Edit_Activity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout mustacheButton;
    public LinearLayout beardButton;
    public LinearLayout capButton;
    public LinearLayout goggleButton;
    public LinearLayout stickersButton;
    public ImageView galleryImage;
    public ImageView backButton;
    public ImageView saveButton;
    /**
     * Static and set in each onCreate, so it refers to the frame of the most recently created
     * instance. It is both what the save path captures and where sticker ids are looked up.
     */
    public static FrameLayout editFrame;
    /**
     * Ids to look up inside editFrame. hideAllStickerControls skips any id that does not resolve
     * to a StickerControlView, so stale or unknown ids are harmless there.
     */
    public static ArrayList<Integer> stickerViewIds = new ArrayList<>();
    public static StickerControlView stickerView;
    public static Integer selectedStickerId;
    public static int stickerViewId;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__edit_);
        // Requests an interstitial as soon as the screen opens, so one may already be loaded when
        // a roll in onClick asks for it.
        MainApplication.instance.loadInterstitialAd();
        setupBannerAd();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        editFrame = findViewById(R.id.main_Frame);
        galleryImage = findViewById(R.id.gallery_image);
        // Shows AppConfig.croppedBitmap as it stands when the screen is created; later changes to
        // that field are not picked up.
        galleryImage.setImageBitmap(AppConfig.croppedBitmap);
        beardButton = findViewById(R.id.beard);
        beardButton.setOnClickListener(this);
        capButton = findViewById(R.id.cap);
        capButton.setOnClickListener(this);
        goggleButton = findViewById(R.id.goggle);
        goggleButton.setOnClickListener(this);
        mustacheButton = findViewById(R.id.musted);
        mustacheButton.setOnClickListener(this);
        stickersButton = findViewById(R.id.stickerss);
        stickersButton.setOnClickListener(this);
        // The free-crop button is kept in no field; its clicks still reach onClick and are told
        // apart by view id.
        findViewById(R.id.freeCrop).setOnClickListener(this);
    }

    /**
     * Each return to the foreground asks MainApplication whether a new interstitial should be
     * loaded; the rule for that lives in shouldReloadAd.
     */
    public void onResume() {
        super.onResume();
        if (MainApplication.instance.shouldReloadAd()) {
            MainApplication.instance.loadInterstitialAd();
        }
    }

    /**
     * Dispatches on view id. The five sticker cases share one pattern: hide controls, set
     * AppConfig.stickerType (beard 1, cap 2, goggle 3, mustache 4, stickers 5), then roll
     * nextInt(3). Only a roll of 0 tries an ad, so about one tap in three can show one. When no ad
     * is loaded, or the roll is 1 or 2, StickersActivity opens at once.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.beard:
                hideControlItems();
                AppConfig.stickerType = 1;
                // Example: a roll of 2 skips the ad block and starts StickersActivity straight
                // away. A roll of 0 with an ad loaded starts nothing here.
                int beardRandomNumber = new Random().nextInt(3);

                if (beardRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        // The ad is shown by the check above; StickersActivity is left to the
                        // listener attached here, which opens it when the ad closes.
                        MainApplication.instance.interstitialAd.setAdListener(new ImageEditAdListenerOne(this));
                    } else {
                        intent = new Intent(this, StickersActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, StickersActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.musted:
                hideControlItems();
                AppConfig.stickerType = 4;

                int mustacheRandomNumber = new Random().nextInt(3);

                if (mustacheRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        MainApplication.instance.interstitialAd.setAdListener(new ImageEditAdListenerFour(this));
                    } else {
                        intent = new Intent(this, StickersActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, StickersActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.cap:
                hideControlItems();
                AppConfig.stickerType = 2;
                int capRandomNumber = new Random().nextInt(3);
                if (capRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        MainApplication.instance.interstitialAd.setAdListener(new ImageEditAdListenerTwo(this));
                    } else {
                        intent = new Intent(this, StickersActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, StickersActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.goggle:
                hideControlItems();
                AppConfig.stickerType = 3;
                int goggleRandomNumber = new Random().nextInt(3);
                if (goggleRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        MainApplication.instance.interstitialAd.setAdListener(new ImageEditAdListenerThree(this));
                    } else {
                        intent = new Intent(this, StickersActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, StickersActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.stickerss:
                hideControlItems();
                AppConfig.stickerType = 5;
                int stickersRandomNumber = new Random().nextInt(3);
                if (stickersRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        MainApplication.instance.interstitialAd.setAdListener(new StickersAdListener(this));
                    } else {
                        intent = new Intent(this, StickersActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, StickersActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.freeCrop:
                hideControlItems();
                // Hands the photo over by reference: after this line sharedBitmap and
                // croppedBitmap name the same Bitmap object, so changes made to its pixels through
                // one show through the other.
                AppConfig.sharedBitmap = AppConfig.croppedBitmap;
                startActivity(new Intent(this, FreeCropActivity.class));
                break;
            case R.id.back:
                // Leaves without saving anything.
                finish();
                break;
            case R.id.save:
                // Hides the sticker controls before renderView draws editFrame, so they are not
                // part of the captured image.
                hideControlItems();
                // The same one-in-three roll as the sticker buttons, here deciding whether an ad
                // may come before the share screen.
                int shareAdRandomNumber = new Random().nextInt(3);
                if (shareAdRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        // The ad is shown by the check above; rendering, saving and opening
                        // Share_Activity are left to the listener, which does them when it closes.
                        MainApplication.instance.interstitialAd.setAdListener(new ShareScreenAdListener(this));
                    } else {
                        // Order matters here. Share_Activity reads AppConfig.finalBitmap and
                        // savedImagePath in onCreate, so both must be set before it starts.
                        AppConfig.finalBitmap = renderView(editFrame);
                        // AppConfig.finalBitmap is set even when the save then fails, so it can
                        // hold a capture whose file was never written.
                        if (!saveImage(AppConfig.finalBitmap)) {
                            break;
                        }
                        intent = new Intent(this, Share_Activity.class);
                        startActivity(intent);
                    }
                } else {
                    AppConfig.finalBitmap = renderView(editFrame);
                    if (!saveImage(AppConfig.finalBitmap)) {
                        break;
                    }
                    intent = new Intent(this, Share_Activity.class);
                    startActivity(intent);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Static wrappers that forward to the given activity. renderViewOf(a, v) does exactly what
     * a.renderView(v) does, and saveImageOf works the same way for saveImage.
     */
    public static Bitmap renderViewOf(Image_Edit_Activity activity, View view) {
        return activity.renderView(view);
    }

    public static boolean saveImageOf(Image_Edit_Activity activity, Bitmap bitmap) {
        return activity.saveImage(bitmap);
    }

    //convert Main Layout to Bitmap
    public final Bitmap renderView(View view) {
        // Sizes the bitmap from the view's current layout at 4 bytes per pixel (ARGB_8888), so a
        // 1080 by 1080 frame takes about 4.7 MB. The view must already be laid out, because
        // createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints the view and all its children, including the sticker views, onto the canvas
        // as they stand at that moment.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes a JPEG under AppConfig.folderName in external storage. The name is a timestamp to
     * the second: yyyyMMdd_HHmmss is 15 characters, plus ".jpeg". Two saves within the same
     * second get the same name, and the second overwrites the first. Returns whether the file was
     * written.
     */
    public final boolean saveImage(Bitmap bitmap) {
        Log.v("TAG", "saveImage is called");

        // Writes to the root of shared external storage. The folder path built here matches the
        // one My_Creation lists, so saved images show up in that grid.
        File directoryPath = Environment.getExternalStorageDirectory();
        File dir = new File(directoryPath.getAbsolutePath() + "/" + AppConfig.folderName);
        // mkdirs returns false when the folder already exists, so its result is not checked. A
        // folder that truly cannot be created shows up as an exception from FileOutputStream
        // below.
        dir.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = timeStamp + ".jpeg";
        final File file = new File(dir, fname);
        String saveUri = "file://" + directoryPath.getAbsolutePath() + "/" + AppConfig.folderName + "/" + fname;
        // Set before the write, so it names the intended file even when the write then fails.
        AppConfig.savedImagePath = directoryPath.getAbsolutePath() + "/" + AppConfig.folderName + "/" + fname;
        Log.d("cache uri=", saveUri);
        try {
            // try-with-resources closes the stream even if compress throws, and any exception from
            // the write lands in the catch below.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the top of compress's 0 to 100 range: the most detail and the
                // largest file. JPEG keeps no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }


            // Tells the media scanner about the new file so that gallery apps can list it.
            Intent mediaScannerIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileContentUri = Uri.fromFile(file);
            mediaScannerIntent.setData(fileContentUri);
            sendBroadcast(mediaScannerIntent);

            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            return true;


        } catch (Exception e) {
            // The user is told, and the caller opens no share screen for the missing file.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not Saved", Toast.LENGTH_LONG).show();
            return false;
        }
    }


    /**
     * Builds a banner in code and adds it to the view with id layoutViewAdd. The cast needs that
     * view to be a LinearLayout, or it throws ClassCastException.
     */
    public void setupBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        final View adLayout = findViewById(R.id.layoutViewAdd);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) adLayout).addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C").addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A").addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE").addTestDevice("3C61AA36003C407DBAE9DF4532246C29").addTestDevice("79B8E876A8F384F41C9E69420F0BDC81").build();
        adView.loadAd(adRequest);
        // ImageEditBannerListener receives the container as well as the activity, so it can work
        // on the layout when ad events arrive.
        adView.setAdListener(new ImageEditBannerListener(this,adLayout));
    }

    //hide the controls of all stickers
    public void hideControlItems() {
        // A plain alias; each call site in onClick goes through it rather than calling
        // hideAllStickerControls directly.
        hideAllStickerControls();
    }

    //hide the control items of every sticker view in the frame
    public void hideAllStickerControls() {
        // Walks the ids in list order. An id that finds no view in editFrame, or finds a view of
        // another type, is skipped instead of failing.
        for (int i = 0; i < stickerViewIds.size(); i++) {
            View v = editFrame.findViewById(stickerViewIds.get(i).intValue());
            if (v instanceof StickerControlView) {
                ((StickerControlView) v).setControlItemsHidden(true);
            }
        }
    }

}
