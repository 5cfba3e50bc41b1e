// Stand-in for Play services' signal generator (not served here).
package c.c.b.a.f.a;

import android.os.RemoteException;

import c.c.b.a.c.b_2;

public interface Ii {
    void a(b_2 context, Oi request, tg callback) throws RemoteException;
}
