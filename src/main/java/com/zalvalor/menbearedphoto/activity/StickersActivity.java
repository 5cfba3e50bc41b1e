/*
 * Shows a three-column grid of sticker drawables for the one category selected by
 * AppConfig.stickerType, with a banner ad in a container above or beside it. onCreate inflates the
 * layout, starts the ad load, builds all five drawable lists and then hands only the chosen list
 * to a StickerAdapter, together with the click listener class paired with that category. The
 * category choice and the sticker views to hide are read from shared static state
 * (AppConfig.stickerType and Image_Edit_Activity's stickerViewIds and editFrame) rather than from
 * the launching Intent.
 */
package com.zalvalor.menbearedphoto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.adapters.StickerAdapter;
import app.editor.config.AppConfig;
import app.editor.ui.sticker.StickerCallbacks.StickerActivityAware;
import app.editor.ui.sticker.StickerControlView;
import app.editor.listeners.StickersActivityHolder;
import app.editor.listeners.StickerListOneItemClickListener;
import app.editor.listeners.StickerListTwoItemClickListener;
import app.editor.listeners.StickerListThreeItemClickListener;
import app.editor.listeners.StickerListFourItemClickListener;
import app.editor.listeners.StickerListFiveItemClickListener;
import app.editor.listeners.StickersAdVisibilityListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvalor.menbearedphoto.R;

import java.util.ArrayList;

/**
 * Each public field is exposed so the separate listener and holder classes, which all receive this
 * activity, can reach the grid, the adapter and the lists.
 */
public class StickersActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Stays null when AppConfig.stickerType is outside 1 to 5, because none of the branches in
     * onCreate assigns it.
     */
    public StickerAdapter adapter;
    /**
     * Each list holds R.drawable resource ids, and list order is grid order. All five are rebuilt
     * on every onCreate, even though only one reaches the adapter.
     */
    public ArrayList<Integer> beardStickers, capStickers, goggleStickers, mustacheStickers, stickerStickers;

    /**
     * Built during field initialisation, so it receives this activity before onCreate has run and
     * before any view exists.
     */
    public StickerActivityAware itemListener = new StickersActivityHolder(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because loadBannerAd and the RecyclerView lookup
        // both call findViewById and would get null otherwise.
        setContentView(R.layout.activity_stickers);

        // The ad load is started before the sticker lists are built, so the request goes out
        // without waiting for the grid setup.
        loadBannerAd();

        recyclerView = findViewById(R.id.recyclerView);
        // Used when stickerType is 1. The beard_NN entries come first and the bN entries follow,
        // and the grid keeps this order.
        beardStickers = new ArrayList<>();
        beardStickers.add(R.drawable.beard_01);
        beardStickers.add(R.drawable.beard_02);
        beardStickers.add(R.drawable.beard_03);
        beardStickers.add(R.drawable.beard_04);
        beardStickers.add(R.drawable.beard_05);
        beardStickers.add(R.drawable.beard_06);
        beardStickers.add(R.drawable.beard_07);
        beardStickers.add(R.drawable.beard_08);
        beardStickers.add(R.drawable.beard_09);
        beardStickers.add(R.drawable.beard_10);
        beardStickers.add(R.drawable.beard_11);
        beardStickers.add(R.drawable.beard_12);
        beardStickers.add(R.drawable.beard_13);
        beardStickers.add(R.drawable.beard_14);
        beardStickers.add(R.drawable.beard_15);
        beardStickers.add(R.drawable.b1);
        beardStickers.add(R.drawable.b2);
        beardStickers.add(R.drawable.b3);
        beardStickers.add(R.drawable.b4);
        beardStickers.add(R.drawable.b5);
        beardStickers.add(R.drawable.b6);
        beardStickers.add(R.drawable.b7);
        beardStickers.add(R.drawable.b8);
        beardStickers.add(R.drawable.b9);
        beardStickers.add(R.drawable.b10);
        beardStickers.add(R.drawable.b11);
        // Used when stickerType is 2. Each category list follows the same pattern of two numbered
        // resource series appended in sequence.
        capStickers = new ArrayList<>();
        capStickers.add(R.drawable.cap1);
        capStickers.add(R.drawable.cap2);
        capStickers.add(R.drawable.cap3);
        capStickers.add(R.drawable.cap4);
        capStickers.add(R.drawable.cap5);
        capStickers.add(R.drawable.cap6);
        capStickers.add(R.drawable.cap7);
        capStickers.add(R.drawable.cap8);
        capStickers.add(R.drawable.cap9);
        capStickers.add(R.drawable.cap10);
        capStickers.add(R.drawable.cap11);
        capStickers.add(R.drawable.cap12);
        capStickers.add(R.drawable.cap13);
        capStickers.add(R.drawable.cap14);
        capStickers.add(R.drawable.cap15);
        capStickers.add(R.drawable.c1);
        capStickers.add(R.drawable.c2);
        capStickers.add(R.drawable.c3);
        capStickers.add(R.drawable.c4);
        capStickers.add(R.drawable.c5);
        capStickers.add(R.drawable.c6);
        capStickers.add(R.drawable.c7);
        capStickers.add(R.drawable.c8);
        capStickers.add(R.drawable.c9);
        capStickers.add(R.drawable.c10);
        capStickers.add(R.drawable.c11);
        capStickers.add(R.drawable.c12);
        capStickers.add(R.drawable.c13);
        capStickers.add(R.drawable.c14);
        capStickers.add(R.drawable.c15);
        capStickers.add(R.drawable.c16);
        capStickers.add(R.drawable.c17);
        capStickers.add(R.drawable.c18);
        capStickers.add(R.drawable.c19);
        capStickers.add(R.drawable.c20);
        // Used when stickerType is 3.
        goggleStickers = new ArrayList<>();
        goggleStickers.add(R.drawable.goggle1);
        goggleStickers.add(R.drawable.goggle2);
        goggleStickers.add(R.drawable.goggle3);
        goggleStickers.add(R.drawable.goggle4);
        goggleStickers.add(R.drawable.goggle5);
        goggleStickers.add(R.drawable.goggle6);
        goggleStickers.add(R.drawable.goggle7);
        goggleStickers.add(R.drawable.goggle8);
        goggleStickers.add(R.drawable.goggle9);
        goggleStickers.add(R.drawable.goggle10);
        goggleStickers.add(R.drawable.goggle11);
        goggleStickers.add(R.drawable.goggle12);
        goggleStickers.add(R.drawable.goggle13);
        goggleStickers.add(R.drawable.goggle14);
        goggleStickers.add(R.drawable.goggle15);
        goggleStickers.add(R.drawable.g1);
        goggleStickers.add(R.drawable.g2);
        goggleStickers.add(R.drawable.g3);
        goggleStickers.add(R.drawable.g4);
        goggleStickers.add(R.drawable.g5);
        goggleStickers.add(R.drawable.g6);
        goggleStickers.add(R.drawable.g7);
        goggleStickers.add(R.drawable.g8);
        goggleStickers.add(R.drawable.g9);
        goggleStickers.add(R.drawable.g10);
        goggleStickers.add(R.drawable.g11);
        goggleStickers.add(R.drawable.g12);
        goggleStickers.add(R.drawable.g13);
        goggleStickers.add(R.drawable.g14);
        goggleStickers.add(R.drawable.g15);
        goggleStickers.add(R.drawable.g16);
        goggleStickers.add(R.drawable.g17);
        goggleStickers.add(R.drawable.g18);
        goggleStickers.add(R.drawable.g19);
        goggleStickers.add(R.drawable.g20);
        // Used when stickerType is 4.
        mustacheStickers = new ArrayList<>();
        mustacheStickers.add(R.drawable.must1);
        mustacheStickers.add(R.drawable.must2);
        mustacheStickers.add(R.drawable.must3);
        mustacheStickers.add(R.drawable.must4);
        mustacheStickers.add(R.drawable.must5);
        mustacheStickers.add(R.drawable.must6);
        mustacheStickers.add(R.drawable.must7);
        mustacheStickers.add(R.drawable.must8);
        mustacheStickers.add(R.drawable.must9);
        mustacheStickers.add(R.drawable.must10);
        mustacheStickers.add(R.drawable.must11);
        mustacheStickers.add(R.drawable.must12);
        mustacheStickers.add(R.drawable.must13);
        mustacheStickers.add(R.drawable.must14);
        mustacheStickers.add(R.drawable.must15);
        mustacheStickers.add(R.drawable.m1);
        mustacheStickers.add(R.drawable.m2);
        mustacheStickers.add(R.drawable.m3);
        mustacheStickers.add(R.drawable.m4);
        mustacheStickers.add(R.drawable.m6);
        mustacheStickers.add(R.drawable.m7);
        mustacheStickers.add(R.drawable.m8);
        mustacheStickers.add(R.drawable.m9);
        mustacheStickers.add(R.drawable.m10);
        mustacheStickers.add(R.drawable.m11);
        mustacheStickers.add(R.drawable.m12);
        mustacheStickers.add(R.drawable.m13);
        mustacheStickers.add(R.drawable.m14);
        mustacheStickers.add(R.drawable.m15);
        mustacheStickers.add(R.drawable.m16);
        mustacheStickers.add(R.drawable.m17);
        mustacheStickers.add(R.drawable.m18);
        mustacheStickers.add(R.drawable.m19);
        mustacheStickers.add(R.drawable.m20);
        // Used when stickerType is 5.
        stickerStickers = new ArrayList<>();
        stickerStickers.add(R.drawable.stick1);
        stickerStickers.add(R.drawable.stick2);
        stickerStickers.add(R.drawable.stick3);
        stickerStickers.add(R.drawable.stick4);
        stickerStickers.add(R.drawable.stick5);
        stickerStickers.add(R.drawable.stick6);
        stickerStickers.add(R.drawable.stick7);
        stickerStickers.add(R.drawable.stick8);
        stickerStickers.add(R.drawable.stick9);
        stickerStickers.add(R.drawable.stick10);
        stickerStickers.add(R.drawable.stick11);
        stickerStickers.add(R.drawable.stick12);
        stickerStickers.add(R.drawable.stick13);
        stickerStickers.add(R.drawable.stick14);
        stickerStickers.add(R.drawable.stick15);
        stickerStickers.add(R.drawable.s1);
        stickerStickers.add(R.drawable.s2);
        stickerStickers.add(R.drawable.s3);
        stickerStickers.add(R.drawable.s4);
        stickerStickers.add(R.drawable.s5);
        stickerStickers.add(R.drawable.s6);
        stickerStickers.add(R.drawable.s7);
        stickerStickers.add(R.drawable.s8);
        stickerStickers.add(R.drawable.s9);
        stickerStickers.add(R.drawable.s10);
        stickerStickers.add(R.drawable.s11);
        stickerStickers.add(R.drawable.s12);
        stickerStickers.add(R.drawable.s13);
        stickerStickers.add(R.drawable.s14);
        stickerStickers.add(R.drawable.s15);
        stickerStickers.add(R.drawable.s16);
        stickerStickers.add(R.drawable.s17);
        stickerStickers.add(R.drawable.s18);
        stickerStickers.add(R.drawable.s19);
        stickerStickers.add(R.drawable.s20);

        // Three columns means rows are filled left to right. For example, a 35-item list gives 11
        // full rows plus a last row holding 2 stickers, and index 3 starts the second row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The five checks are separate ifs, not else-ifs, but the values are distinct, so at most
        // one adapter is created. Each category gets its own listener class, so a tap is handled
        // according to the list it came from.
        if (AppConfig.stickerType == 1) {
            adapter = new StickerAdapter(this, beardStickers, new StickerListOneItemClickListener(this));
        }
        if (AppConfig.stickerType == 2) {
            adapter = new StickerAdapter(this, capStickers, new StickerListTwoItemClickListener(this));
        }
        if (AppConfig.stickerType == 3) {
            adapter = new StickerAdapter(this, goggleStickers, new StickerListThreeItemClickListener(this));
        }
        if (AppConfig.stickerType == 4) {
            adapter = new StickerAdapter(this, mustacheStickers, new StickerListFourItemClickListener(this));
        }
        if (AppConfig.stickerType == 5) {
            adapter = new StickerAdapter(this, stickerStickers, new StickerListFiveItemClickListener(this));
        }
        // With an out-of-range stickerType the adapter is null here, and RecyclerView then shows
        // an empty grid instead of failing.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Load BANNER Ad
     */
    public void loadBannerAd() {
        // The AdView is created in code rather than in the layout, so its size and unit id must
        // both be set before loadAd. The Mobile Ads SDK rejects a load that is missing either one.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // The container is cast to LinearLayout two lines below, so the view with this id in
        // activity_stickers must be a LinearLayout or a ClassCastException follows.
        final View layoutView = findViewById(R.id.layoutViewAdd);
        // The ad unit id comes from string resources, so it can change per build without editing
        // this code.
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        ((LinearLayout) layoutView).addView(adView);
        // Each addTestDevice call marks one device so that it receives test ads instead of live
        // ones. Other devices are unaffected by this list.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("EAB084D3071E8E4E9A5F3FFF0F04A95C").addTestDevice("5CCFF6A0E18DB2A49C41BC56ABB0C94A")
                .addTestDevice("6EBDEC7FBC42F2BEF5DA2F25DEAC65D5")
                .addTestDevice("28A99DFB298BBC5377501E1C5A90E2EE").addTestDevice("3C61AA36003C407DBAE9DF4532246C29")
                .addTestDevice("79B8E876A8F384F41C9E69420F0BDC81")
                .build();
        // The request is sent asynchronously. The banner fills in later or stays empty if loading
        // fails.
        adView.loadAd(adRequest);
        // The listener is given the container view as well as the activity, so it can act on the
        // container in response to ad events.
        adView.setAdListener(new StickersAdVisibilityListener(this, layoutView));

    }

    /**
     * Walks every sticker id recorded by Image_Edit_Activity and turns off the on-screen controls
     * of each matching StickerControlView inside editFrame. An empty id list does nothing, but
     * editFrame must already be set whenever the list holds ids.
     */
    public void hideControlItems() {
        for (int i = 0; i < Image_Edit_Activity.stickerViewIds.size(); i++) {
            // findViewById returns null for an id that is no longer in editFrame. The instanceof
            // check below is false for null, so such ids, and views of other types, are skipped
            // silently.
            View viewById = Image_Edit_Activity.editFrame.findViewById(Image_Edit_Activity.stickerViewIds.get(i));
            if (viewById instanceof StickerControlView) {
                ((StickerControlView) viewById).setControlItemsHidden(true);
            }
        }
    }

}
