// Stand-in for Play services' ad size info (not served here): `a` is the size word of a query.
package c.c.b.a.f.a;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class gca {
    public final String a;

    public gca() {
        this("FULL_SCREEN");
    }

    public gca(Context context, AdSize adSize) {
        this(adSize.getWidth() + "x" + adSize.getHeight());
    }

    private gca(String size) {
        this.a = size;
    }

    public static gca a() {
        return new gca("FLUID");
    }

    public static gca b() {
        return new gca("REWARDED_FULL_SCREEN");
    }
}
