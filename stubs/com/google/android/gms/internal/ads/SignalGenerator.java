// Stand-in for Play services' signal generator (not served here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SignalGenerator {
    void generateSignals(IObjectWrapper context, SignalRequest request, SignalCallback callback) throws RemoteException;
}
