package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.RemoteException;

import b.q.Q;

import c.c.b.a.c.b_2;
import c.c.b.a.f.a.Dk;
import c.c.b.a.f.a.Ii;
import c.c.b.a.f.a.Mda;
import c.c.b.a.f.a.Mi;
import c.c.b.a.f.a.Ni;
import c.c.b.a.f.a.Oi;
import c.c.b.a.f.a.Pi;
import c.c.b.a.f.a.gca;
import c.c.b.a.f.a.sg;
import c.c.b.a.f.a.tg;

import com.google.android.gms.ads.AdSize;

/**
 * The generated class which contains a query data.
 */
public class QueryData {
  /**
   * Generate a query.
   *
   * @param configuration the query data configuration settings.
   * @param callback the callback to be called when the query generation gets processed successfully or unsuccessfully.
   */
  public static void generate(
      QueryDataConfiguration configuration, QueryDataGenerationCallback callback) {
    sg task = new sg(configuration);
    Context context = task.a.getContext();
    b_2 contextWrapper = new b_2<>(context);
    Ii signalGenerator;
    try {
      // the binder calls below may fail with an undeclared RemoteException
      if (false) {
        throw (RemoteException) null;
      }
      Ni creator = Q.a(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", Mi::a);
      signalGenerator = ((Pi) creator).d(contextWrapper, 12451009);
    } catch (Dk e) {
      callback.onFailure("Internal Error.");
      return;
    } catch (RemoteException e) {
      callback.onFailure("Internal Error.");
      return;
    } catch (NullPointerException e) {
      callback.onFailure("Internal Error.");
      return;
    }

    String adUnitId = task.a.getAdUnitId();
    QueryDataConfiguration config = task.a;
    // A configuration that is none of the four known subclasses is sent with format "UNKNOWN".
    String format = config instanceof BannerQueryDataConfiguration ? "BANNER"
        : config instanceof InterstitialQueryDataConfiguration ? "INTERSTITIAL"
        : config instanceof NativeQueryDataConfiguration ? "NATIVE"
        : config instanceof RewardedQueryDataConfiguration ? "REWARDED" : "UNKNOWN";
    gca adSizeInfo;
    // Only banners pass a context and their AdSize; the other formats use fixed constructors or
    // factories.
    if (config instanceof BannerQueryDataConfiguration) {
      Context bannerContext = config.getContext();
      AdSize adSize = ((BannerQueryDataConfiguration) config).getAdSize();
      adSizeInfo = new gca(bannerContext, adSize);
    } else if (config instanceof InterstitialQueryDataConfiguration) {
      adSizeInfo = new gca();
    } else if (config instanceof NativeQueryDataConfiguration) {
      config.getContext();
      adSizeInfo = gca.a();
    } else {
      adSizeInfo = config instanceof RewardedQueryDataConfiguration ? gca.b() : new gca();
    }
    Oi signalRequest = new Oi(adUnitId, format, adSizeInfo);
    try {
      if (false) {
        throw (RemoteException) null;
      }
      // The callback is handed on inside tg; a RemoteException here instead reports "Internal
      // Error." directly.
      signalGenerator.a(contextWrapper, signalRequest, new tg(task, callback));
    } catch (RemoteException e) {
      callback.onFailure("Internal Error.");
    }
  }

  /**
   * Returns the query.
   */
  public String getQuery() {
    return this.a.a;
  }

  /**
   * Wraps an existing Mda; getQuery reads from it.
   */
  public QueryData(final Mda queryInfo) {
    this.a = queryInfo;
  }

  public Mda a;
}
