// Stand-in for Play services' signal generator creator interface (not served here).
package c.c.b.a.f.a;

public interface Ni {
}
