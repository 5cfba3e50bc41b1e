// Stand-in for Play services' module loader (not served here): loads a creator class by name.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.function.Function;

public final class ModuleLoader {
    public static <T> T loadCreator(Context context, String className, Function<Object, T> mapper) throws ModuleLoadException {
        ClassLoader loader = context.getClassLoader();
        try {
            return mapper.apply(loader.loadClass(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new ModuleLoadException(e);
        }
    }
}
