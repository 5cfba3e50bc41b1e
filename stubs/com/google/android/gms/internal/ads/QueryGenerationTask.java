// Stand-in for Play services' query generation task (not served here): holds the configuration.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.query.QueryDataConfiguration;

public class QueryGenerationTask {
    public final QueryDataConfiguration configuration;

    public QueryGenerationTask(QueryDataConfiguration configuration) {
        this.configuration = configuration;
    }
}
