// Stand-in for Play services' signal request (not served here): ad unit id, format and ad size.
package c.c.b.a.f.a;

public class Oi {
    public final String a;
    public final String b;
    public final gca c;

    public Oi(String adUnitId, String format, gca adSize) {
        this.a = adUnitId;
        this.b = format;
        this.c = adSize;
    }
}
