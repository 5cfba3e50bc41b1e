// Stand-in for Play services' query info (not served here): `a` is the query.
package c.c.b.a.f.a;

public class Mda {
    public final String a;

    public Mda(String query) {
        this.a = query;
    }
}
