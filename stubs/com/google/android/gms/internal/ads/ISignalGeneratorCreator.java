// Stand-in for Play services' signal generator creator interface (not served here).
package com.google.android.gms.internal.ads;

public interface ISignalGeneratorCreator {
}
