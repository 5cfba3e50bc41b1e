/*
 * The screen after a save. It shows AppConfig.finalBitmap and acts on the file named by
 * AppConfig.savedImagePath, which Image_Edit_Activity sets before starting it. Every tap goes
 * through onClick. onClick first builds a generic image share intent, then does one of these:
 * sends it to one app package, opens a chooser, deletes the file, previews it full screen, or
 * moves on to My_Creation, sometimes after an interstitial ad. The path is copied once in
 * onCreate, so a later save does not change what this instance shares.
 */
package com.zalvalor.menbearedphoto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.config.AppConfig;
import app.editor.listeners.ShareToCreationAdListener;
import app.editor.listeners.ShareBannerListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.menbearedphoto.R;
import com.zalvalor.menbearedphoto.share.MainApplication;

import java.io.File;
import java.util.Random;

public class Share_Activity extends AppCompatActivity implements View.OnClickListener {
    public String imagePath;

    public ImageView finalImage,
            deleteButton,
            whatsAppButton,
            facebookButton,
            instagramButton,
            hikeButton,
            backButton,
            creationButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_);
        MainApplication.instance.loadInterstitialAd();
        setupBannerAd();
        // Copies the path written by saveImage. If it is null, new File(imagePath) in
        // onClick throws NullPointerException on every tap, including back.
        imagePath = AppConfig.savedImagePath;
        creationButton = findViewById(R.id.llForMyCreation);
        Animation zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoominout1);
        creationButton.startAnimation(zoomAnimation);
        creationButton.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        finalImage = findViewById(R.id.ivFinalImage);
        finalImage.setImageBitmap(AppConfig.finalBitmap);
        finalImage.setOnClickListener(this);
        whatsAppButton = findViewById(R.id.ivWhatsApp);
        whatsAppButton.setOnClickListener(this);
        facebookButton = findViewById(R.id.ivFacebook);
        facebookButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(this);
        instagramButton = findViewById(R.id.ivInstagram);
        instagramButton.setOnClickListener(this);
        hikeButton = findViewById(R.id.ivHike);
        hikeButton.setOnClickListener(this);
    }

    public void onResume() {
        super.onResume();
        if (MainApplication.instance.shouldReloadAd()) {
            MainApplication.instance.loadInterstitialAd();
        }
    }

    public void onClick(View v) {
        // Built on every click, including clicks that share nothing. The three single-app cases
        // reuse it and only add a target package.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.appName + " Created By : " + AppConfig.authorName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        switch (v.getId()) {
            case R.id.ivHike:
                Intent fileShareIntent = new Intent(Intent.ACTION_SEND);
                fileShareIntent.setType("*/*");
                fileShareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(fileShareIntent, "Share File"));
                break;

            case R.id.ivInstagram:
                // setPackage sends the intent to that one app only. If the app is missing,
                // startActivity throws ActivityNotFoundException, and the catch turns it into a
                // toast.
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    break;
                }
            case R.id.ivFacebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    break;
                }
            case R.id.ivWhatsApp:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    break;
                }
            case R.id.delete:
                // A missing file returns with a toast, and a failed delete returns with no
                // message; in both cases the screen stays open. Only a successful delete closes
                // it.
                File file = new File(imagePath);
                if (!file.exists()) {
                    Toast.makeText(this, "Sorry,Image not Exist", Toast.LENGTH_SHORT).show();
                    return;
                } else if (file.delete()) {
                    Toast.makeText(this, "Image Deleted", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                } else {
                    return;
                }
            case R.id.back:
                // Starts HomeActivity on top of this screen without finishing it or clearing the
                // back stack.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.ivFinalImage:
                // The same full-screen preview as My_Creation.showPreviewDialog, loaded from the
                // saved file rather than from finalBitmap.
                Dialog preview = new Dialog(Share_Activity.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                preview.requestWindowFeature(Window.FEATURE_NO_TITLE);
                preview.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                preview.setContentView(R.layout.activity_full_screen_view);
                preview.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                preview.setCanceledOnTouchOutside(true);

                ((ImageView) preview.findViewById(R.id.iv_image)).setImageURI(Uri.parse(this.imagePath));
                preview.show();
                break;
            case R.id.llForMyCreation:
                Intent intentNew;

                // nextInt(3) gives 0, 1 or 2, so only a roll of 0 can show an ad. In both direct
                // paths this screen finishes after starting My_Creation.
                int createAdRandomNumber = new Random().nextInt(3);

                if (createAdRandomNumber == 0) {
                    if (MainApplication.instance.showInterstitialIfLoaded()) {
                        // The ad is shown by the check above; My_Creation is left to the listener
                        // attached here, which opens it when the ad closes.
                        MainApplication.instance.interstitialAd.setAdListener(new ShareToCreationAdListener(this));
                    } else {
                        intentNew = new Intent(this, My_Creation.class);
                        startActivity(intentNew);
                        finish();
                    }
                } else {
                    intentNew = new Intent(this, My_Creation.class);
                    startActivity(intentNew);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * The same banner setup as the other screens, with ShareBannerListener attached.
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
        adView.setAdListener(new ShareBannerListener(this,adLayout));
    }
}
