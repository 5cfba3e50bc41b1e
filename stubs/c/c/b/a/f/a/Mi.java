// Stand-in for Play services' creator binder adapter (not served here): maps a loaded object to Ni.
package c.c.b.a.f.a;

public final class Mi {
    public static Ni a(Object object) {
        return (Ni) object;
    }
}
