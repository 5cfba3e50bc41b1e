// Stand-in for Play services' module load failure (not served here).
package com.google.android.gms.internal.ads;

public class ModuleLoadException extends Exception {
    public ModuleLoadException(Throwable cause) {
        super(cause);
    }
}
