// Stand-in for Play services' ad size info (not served here): `size` is the size word of a query.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class AdSizeInfo {
    public final String size;

    public AdSizeInfo() {
        this("FULL_SCREEN");
    }

    public AdSizeInfo(Context context, AdSize adSize) {
        this(adSize.getWidth() + "x" + adSize.getHeight());
    }

    private AdSizeInfo(String size) {
        this.size = size;
    }

    public static AdSizeInfo fluid() {
        return new AdSizeInfo("FLUID");
    }

    public static AdSizeInfo rewarded() {
        return new AdSizeInfo("REWARDED_FULL_SCREEN");
    }
}
