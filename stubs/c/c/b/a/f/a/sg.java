// Stand-in for Play services' query generation task (not served here): holds the configuration.
package c.c.b.a.f.a;

import com.google.android.gms.ads.query.QueryDataConfiguration;

public class sg {
    public final QueryDataConfiguration a;

    public sg(QueryDataConfiguration configuration) {
        this.a = configuration;
    }
}
