/*
 * Shows a grid of the images in the AppConfig.folderName folder on external storage, the folder
 * Image_Edit_Activity.saveImage writes to. onCreate rebuilds the static imagePaths list from a
 * directory listing and gives it to CreationAdapter. showPreviewDialog opens the path at the
 * static selectedPosition, which must be set to a valid index before it is called.
 */
package com.zalvalor.menbearedphoto.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.adapters.CreationAdapter;
import app.editor.config.AppConfig;
import app.editor.listeners.MyCreationCloseListener;
import app.editor.listeners.MyCreationItemClickListener;
import app.editor.listeners.MyCreationBannerListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.menbearedphoto.R;

import java.io.File;
import java.util.ArrayList;

public class My_Creation extends AppCompatActivity {
    public ImageView backButton;
    public GridView creationGrid;
    public CreationAdapter adapter;
    /**
     * Static, and cleared and refilled in place after the adapter is built on it. setAdapter runs
     * only after the fill is done.
     */
    public static ArrayList<String> imagePaths=new ArrayList<>();
    public static int selectedPosition;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__creation);
        setupBannerAd();
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new MyCreationCloseListener(this));
        creationGrid = findViewById(R.id.lv_my_creation);
        adapter = new CreationAdapter(this, imagePaths);
        imagePaths.clear();

        File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.folderName + "/");
        File[] files = directory.listFiles();
        if (files != null) {
            // Walks the listing from last to first. listFiles promises no order, so the grid shows
            // whatever order the file system returns, reversed.
            for (int i = files.length - 1; i >= 0; i--) {
                String imgPath = files[i].toString();
                File file = files[i];
                Log.d(String.valueOf(file.length()), String.valueOf(file.length()));
                // Files of 1026 bytes or less are skipped and left on disk.
                if (file.length() <= 1026) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (imgPath.contains(".jpg") || imgPath.contains(".png") || imgPath.contains(".jpeg")) {
                    imagePaths.add(imgPath);
                }
                System.out.println(imgPath);
            }
        } else {
            System.out.println("Empty Folder");
        }
        creationGrid.setAdapter(adapter);
        creationGrid.setOnItemClickListener(new MyCreationItemClickListener(this));
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The same banner setup as the other screens, with MyCreationBannerListener attached.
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
        adView.setAdListener(new MyCreationBannerListener(this,adLayout));
    }

    /**
     * Opens the image at selectedPosition in a full-screen translucent dialog that closes on a
     * touch outside it. A selectedPosition outside imagePaths throws IndexOutOfBoundsException.
     */
    public void showPreviewDialog() {
        Dialog preview = new Dialog(My_Creation.this, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        preview.requestWindowFeature(Window.FEATURE_NO_TITLE);
        preview.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preview.setContentView(R.layout.activity_full_screen_view);
        // The full display size, so the dialog covers the whole screen.
        preview.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        preview.setCanceledOnTouchOutside(true);
        ((ImageView) preview.findViewById(R.id.iv_image)).setImageURI(Uri.parse(imagePaths.get(selectedPosition)));
        preview.show();
    }

}
