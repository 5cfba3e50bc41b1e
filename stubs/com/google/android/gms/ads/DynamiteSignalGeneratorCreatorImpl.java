// Stand-in for the Play services ads module (not served here): builds the query from the request.
package com.google.android.gms.ads;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.SignalGenerator;
import com.google.android.gms.internal.ads.SignalGeneratorCreator;

public class DynamiteSignalGeneratorCreatorImpl implements SignalGeneratorCreator {
    @Override
    public SignalGenerator newSignalGenerator(IObjectWrapper context, int clientVersion) {
        return (ctx, request, callback) -> {
            if (request.adUnitId == null || request.adUnitId.isEmpty()) {
                callback.onFailure("Missing ad unit id.");
            } else {
                callback.onSuccess("ad_unit_id=" + request.adUnitId + "&format=" + request.format + "&size=" + request.adSize.size);
            }
        };
    }
}
