// Stand-in for Play services' object wrapper (not served here): holds the wrapped object.
package c.c.b.a.c;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
