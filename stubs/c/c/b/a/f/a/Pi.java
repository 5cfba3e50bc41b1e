// Stand-in for Play services' signal generator creator (not served here): makes a generator.
package c.c.b.a.f.a;

import android.os.RemoteException;

import c.c.b.a.c.b_2;

public interface Pi extends Ni {
    Ii d(b_2 context, int clientVersion) throws RemoteException;
}
