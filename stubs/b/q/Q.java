// Stand-in for Play services' module loader (not served here): loads a creator class by name.
package b.q;

import android.content.Context;

import java.util.function.Function;

import c.c.b.a.f.a.Dk;

public final class Q {
    public static <T> T a(Context context, String className, Function<Object, T> mapper) throws Dk {
        ClassLoader loader = context.getClassLoader();
        try {
            return mapper.apply(loader.loadClass(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new Dk(e);
        }
    }
}
