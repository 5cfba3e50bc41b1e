// Stand-in for Play services' signal callback (not served here): passes the answer on.
package c.c.b.a.f.a;

import com.google.android.gms.ads.query.QueryData;
import com.google.android.gms.ads.query.QueryDataGenerationCallback;

public class tg {
    private final QueryDataGenerationCallback callback;

    public tg(sg task, QueryDataGenerationCallback callback) {
        this.callback = callback;
    }

    public void a(String query) {
        callback.onSuccess(new QueryData(new Mda(query)));
    }

    public void b(String message) {
        callback.onFailure(message);
    }
}
