// Stand-in for Play services' creator binder adapter (not served here): maps a loaded object to
// the creator interface.
package com.google.android.gms.internal.ads;

public final class SignalGeneratorCreatorStub {
    public static ISignalGeneratorCreator asInterface(Object object) {
        return (ISignalGeneratorCreator) object;
    }
}
