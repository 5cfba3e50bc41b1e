// Stand-in for Play services' signal generator creator (not served here): makes a generator.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SignalGeneratorCreator extends ISignalGeneratorCreator {
    SignalGenerator newSignalGenerator(IObjectWrapper context, int clientVersion) throws RemoteException;
}
