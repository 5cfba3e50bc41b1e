// Stand-in for Play services' module load failure (not served here).
package c.c.b.a.f.a;

public class Dk extends Exception {
    public Dk(Throwable cause) {
        super(cause);
    }
}
