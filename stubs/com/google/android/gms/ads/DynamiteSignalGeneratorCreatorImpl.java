// Stand-in for the Play services ads module (not served here): builds the query from the request.
package com.google.android.gms.ads;

import c.c.b.a.c.b_2;
import c.c.b.a.f.a.Ii;
import c.c.b.a.f.a.Pi;

public class DynamiteSignalGeneratorCreatorImpl implements Pi {
    @Override
    public Ii d(b_2 context, int clientVersion) {
        return (ctx, request, callback) -> {
            if (request.a == null || request.a.isEmpty()) {
                callback.b("Missing ad unit id.");
            } else {
                callback.a("ad_unit_id=" + request.a + "&format=" + request.b + "&size=" + request.c.a);
            }
        };
    }
}
