/*
 * Runs the home screen: starting an edit, viewing saved creations, a rate-and-share dialog, a
 * share intent and the privacy screen. Start and My Creation first check storage permissions and
 * record the pending action in actionPending, which onRequestPermissionsResult uses to resume once
 * permission is granted. About one click in three first tries an interstitial held by
 * MainApplication, and listener classes then resume through openGalleryFor. A picked image returns
 * through onActivityResult and is passed as a URI string to CropActivity. A banner ad is loaded
 * into layoutViewAdd on create.
 */
package com.zalvalor.menbearedphoto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.editor.listeners.HomeGalleryAdListener;
import app.editor.listeners.HomePhotoAdListener;
import app.editor.listeners.HomeRateUsClickListener;
import app.editor.listeners.HomeDialogCancelListener;
import app.editor.listeners.HomeRateUsRetryClickListener;
import app.editor.listeners.ShareAppListener;
import app.editor.listeners.HomeDialogDismissFinishListener;
import app.editor.listeners.HomeAdVisibilityListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.menbearedphoto.R;
import com.zalvalor.menbearedphoto.share.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView startButton,shareButton,rateUsButton,privacyButton,myCreationButton;
    public Uri imageUri;
    /**
     * Filled by hasStoragePermissions with the permissions not yet granted; both the request and
     * the result check read it, so that call must run first.
     */
    public List<String> listPermissionsNeeded = new ArrayList<>();
    /**
     * Request code for the permission request; onRequestPermissionsResult does not check it.
     */
    public int MULTIPLE_PERMISSIONS = 23;
    /**
     * Holds "gallery" or "photo" to tell onRequestPermissionsResult what to resume; it stays empty
     * until Start or My Creation is pressed.
     */
    public String actionPending = "";

    @Override
    public void onBackPressed() {
        // The activity is not closed here; the default back handling is reached only through
        // callSuperBackPressed.
        try {
            final Dialog dialog = new Dialog(HomeActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dlg_exit1);
            // Width is the full screen width in pixels from the system resources, less 50 px.
            dialog.getWindow()
                    .setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - 50,
                            WindowManager.LayoutParams.WRAP_CONTENT);//Controlling width and height.
            // Back can cancel the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            LinearLayout rateUsButton = dialog.findViewById(R.id.rateus);
            LinearLayout shareButton = dialog.findViewById(R.id.shareapp);
            LinearLayout noThanksButton = dialog.findViewById(R.id.nothnks);
            // The exit dialog wires the retry and dismiss-finish listeners, while the rate-us
            // button reuses the same layout with different listener classes.
            rateUsButton.setOnClickListener(new HomeRateUsRetryClickListener(HomeActivity.this));
            shareButton.setOnClickListener(new ShareAppListener(HomeActivity.this, dialog));
            noThanksButton.setOnClickListener(new HomeDialogDismissFinishListener(HomeActivity.this, dialog));
        }catch (Exception e){e.getMessage();}
    }

    @Override
    public void onClick(View v) {
        if (v == shareButton) {
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                String shareMessage = "Beard Photo Editor\n\nLet me recommend you this application\n\n";
                // The store link is built from getPackageName, so it follows the installed package
                // id.
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                // Exceptions are swallowed, e.g. when no app can handle the chooser.
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {

            }
        } else if (v == rateUsButton) {
            try {
                final Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dlg_exit1);
                dialog.getWindow()
                        .setLayout(Resources.getSystem().getDisplayMetrics().widthPixels - 50,
                                WindowManager.LayoutParams.WRAP_CONTENT);//Controlling width and height.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                LinearLayout rateUsButton = dialog.findViewById(R.id.rateus);
                LinearLayout shareButton = dialog.findViewById(R.id.shareapp);
                LinearLayout noThanksButton = dialog.findViewById(R.id.nothnks);
                rateUsButton.setOnClickListener(new HomeRateUsClickListener(HomeActivity.this));
                shareButton.setOnClickListener(new ShareAppListener(HomeActivity.this, dialog));
                noThanksButton.setOnClickListener(new HomeDialogCancelListener(HomeActivity.this, dialog));
            }catch (Exception e){e.getMessage();}
        } else if (v == privacyButton) {
            Intent intent=new Intent(HomeActivity.this,PrivacyPolicyScreen.class);
            startActivity(intent);
        }
        // A separate if rather than else-if; Start and My Creation are handled after the other
        // buttons are checked.
        if (v == startButton) {

            final int max = 3;
            final int min = 0;

            final Random random = new Random();

            // Roughly one click in three may show the interstitial first
            final int randomNumber = random.nextInt(max + min);
            // nextInt(3) returns 0, 1 or 2; 1 and 2 go straight to the action and only 0 tries the
            // ad.
            if (randomNumber != 0) {
                // hasStoragePermissions also rebuilds listPermissionsNeeded, which the request
                // below turns into its array.
                if (!hasStoragePermissions()) {

                    actionPending = "gallery";
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
                } else {
                    actionPending = "gallery";
                    openGallery();
                }
            } else {
                if (!hasStoragePermissions()) {

                    actionPending = "gallery";
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
                } else if(!MainApplication.instance.showInterstitialIfLoaded()) {
                    actionPending = "gallery";
                    openGallery();
                }
                else {
                    // The listener gets this activity so it can reach openGallery through
                    // openGalleryFor.
                    MainApplication.instance.interstitialAd.setAdListener(new HomeGalleryAdListener(HomeActivity.this));
                }
            }
        }
        if(v==myCreationButton)
        {

            final int max = 3;
            final int min = 0;

            final Random random = new Random();


            final int randomNumber = random.nextInt(max + min);
            // Same flow as Start, but the action is "photo" and it leads to My_Creation instead of
            // the gallery.
            if (randomNumber != 0) {
                if (!hasStoragePermissions()) {
                    actionPending = "photo";
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
                } else {
                    actionPending = "photo";
                    Intent myCreationIntent = new Intent(HomeActivity.this, My_Creation.class);
                    startActivity(myCreationIntent);
                }
            } else {

                if (!hasStoragePermissions()) {
                    actionPending = "photo";
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
                } else if (!MainApplication.instance.showInterstitialIfLoaded()) {
                    actionPending = "photo";
                    Intent myCreationIntent = new Intent(HomeActivity.this, My_Creation.class);
                    startActivity(myCreationIntent);
                } else {
                    // Same ad path as Start, with HomePhotoAdListener in place of the gallery
                    // listener.
                    MainApplication.instance.interstitialAd.setAdListener(new HomePhotoAdListener(HomeActivity.this));
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The interstitial load starts here, so it is available for the one-in-three ad path
        // later.
        MainApplication.instance.loadInterstitialAd();
        loadBannerAd();


        startButton=findViewById(R.id.start);
        myCreationButton=findViewById(R.id.Mycreation);
        rateUsButton=findViewById(R.id.rateus);
        shareButton=findViewById(R.id.share);
        privacyButton=findViewById(R.id.privacy);

        startButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when MainApplication reports that a reload is needed.
        if(MainApplication.instance.shouldReloadAd()) MainApplication.instance.loadInterstitialAd();
    }

    // Lets the listener classes open the gallery
    public static void openGalleryFor(HomeActivity activity) {
        activity.openGallery();
    }

    // Lets the exit dialog listener run the default back handling
    public static void callSuperBackPressed(HomeActivity activity) {
        activity.superBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns without RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {

            // 101 is the request code that openGallery uses.
            if (requestCode == 101) {
                imageUri = data.getData();
                String uri = imageUri.toString();

                Intent cropIntent=new Intent(HomeActivity.this, CropActivity.class);
                // The URI goes over as a string extra under "image_Uri".
                cropIntent.putExtra("image_Uri",uri);
                startActivity(cropIntent);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // With results [GRANTED, DENIED] the loop stops at the denial with false; an empty array
        // leaves it false.
        boolean allgranted = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                allgranted = true;
            } else {
                allgranted = false;
                break;
            }
        }

        // The counts must also match the list built by the last hasStoragePermissions call;
        // anything else, including an empty result, shows the toast.
        if (allgranted && grantResults.length == listPermissionsNeeded.size()) {

            // The == check compares references; it holds only because actionPending is assigned
            // nothing but these same literals, which Java interns.
            if (actionPending == "gallery") {
                openGallery();
            } else if (actionPending == "photo") {

                Intent myCreationIntent = new Intent(HomeActivity.this, My_Creation.class);
                startActivity(myCreationIntent);
            }
        } else {
            Toast.makeText(this, "Oops, you just denied the permission", Toast.LENGTH_LONG).show();
        }
    }

    public void loadBannerAd() {
        // Create a new ad view.
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        // The cast below requires layoutViewAdd to be a LinearLayout.
        View view = findViewById(R.id.layoutViewAdd);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) view).addView(adView);


        // Registers a fixed set of test device ids on the request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C")
                .addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE")
                .addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81")
                .build();

        adView.loadAd(adRequest);
        // The listener is set after loadAd and gets the container view.
        adView.setAdListener(new HomeAdVisibilityListener(HomeActivity.this, view));
    }



    /**
     * Clears and rebuilds the list each call and returns true only when both permissions are
     * granted; with only write missing, the list holds one entry and the result is false.
     */
    public final boolean hasStoragePermissions() {
        listPermissionsNeeded.clear();
        int readPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Log.e("TAG", "listPermissionsNeeded===>" + listPermissionsNeeded);
        if (!listPermissionsNeeded.isEmpty()) {
            return false;
        }
        return true;
    }


    public final void openGallery() {
        // The picker result comes back to onActivityResult with request code 101.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 101);
    }

    /**
     * Calls the inherited onBackPressed, skipping the override that shows the exit dialog.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }
}
