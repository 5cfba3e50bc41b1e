/*
 * Builds ad query data by loading a signal generator through ModuleLoader, describing the
 * requested ad format and size from the configuration's concrete type, and asking the generator
 * for signals. Results and errors both reach the caller's QueryDataGenerationCallback: setup
 * failures call onFailure("Internal Error.") at once, while the generation result travels through
 * a SignalCallback holding the task. A QueryData instance only wraps a QueryInfo and exposes its
 * query string.
 */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdSizeInfo;
import com.google.android.gms.internal.ads.ISignalGeneratorCreator;
import com.google.android.gms.internal.ads.ModuleLoadException;
import com.google.android.gms.internal.ads.ModuleLoader;
import com.google.android.gms.internal.ads.QueryGenerationTask;
import com.google.android.gms.internal.ads.QueryInfo;
import com.google.android.gms.internal.ads.SignalCallback;
import com.google.android.gms.internal.ads.SignalGenerator;
import com.google.android.gms.internal.ads.SignalGeneratorCreator;
import com.google.android.gms.internal.ads.SignalGeneratorCreatorStub;
import com.google.android.gms.internal.ads.SignalRequest;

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
    QueryGenerationTask task = new QueryGenerationTask(configuration);
    Context context = task.configuration.getContext();
    IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
    SignalGenerator signalGenerator;
    // A module load failure, a remote call error or a null along the way ends generation with the
    // same "Internal Error." failure, and no signal request is sent.
    try {
      ISignalGeneratorCreator creator = ModuleLoader.loadCreator(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", SignalGeneratorCreatorStub::asInterface);
      signalGenerator = ((SignalGeneratorCreator) creator).newSignalGenerator(contextWrapper, 12451009);
    } catch (ModuleLoadException e) {
      callback.onFailure("Internal Error.");
      return;
    } catch (RemoteException e) {
      callback.onFailure("Internal Error.");
      return;
    } catch (NullPointerException e) {
      callback.onFailure("Internal Error.");
      return;
    }

    String adUnitId = task.configuration.getAdUnitId();
    QueryDataConfiguration config = task.configuration;
    // The instanceof chain picks the first matching type, e.g. a NativeQueryDataConfiguration
    // gives "NATIVE"; a type outside the four gives "UNKNOWN".
    String format = config instanceof BannerQueryDataConfiguration ? "BANNER"
        : config instanceof InterstitialQueryDataConfiguration ? "INTERSTITIAL"
        : config instanceof NativeQueryDataConfiguration ? "NATIVE"
        : config instanceof RewardedQueryDataConfiguration ? "REWARDED" : "UNKNOWN";
    AdSizeInfo adSizeInfo;
    // Size follows the same type test: banners use their own context and AdSize, interstitials a
    // default AdSizeInfo, natives a fluid size.
    if (config instanceof BannerQueryDataConfiguration) {
      Context bannerContext = config.getContext();
      AdSize adSize = ((BannerQueryDataConfiguration) config).getAdSize();
      adSizeInfo = new AdSizeInfo(bannerContext, adSize);
    } else if (config instanceof InterstitialQueryDataConfiguration) {
      adSizeInfo = new AdSizeInfo();
    } else if (config instanceof NativeQueryDataConfiguration) {
      adSizeInfo = AdSizeInfo.fluid();
    } else {
      // Rewarded configurations get AdSizeInfo.rewarded(); any other type falls back to the
      // default AdSizeInfo, same as interstitials.
      adSizeInfo = config instanceof RewardedQueryDataConfiguration ? AdSizeInfo.rewarded() : new AdSizeInfo();
    }
    SignalRequest signalRequest = new SignalRequest(adUnitId, format, adSizeInfo);
    try {
      // The callback is handed on inside SignalCallback; a RemoteException here instead reports
      // "Internal Error." directly.
      signalGenerator.generateSignals(contextWrapper, signalRequest, new SignalCallback(task, callback));
    } catch (RemoteException e) {
      callback.onFailure("Internal Error.");
    }
  }

  /**
   * Returns the query.
   */
  public String getQuery() {
    // queryInfo must be non-null; since the field is public and mutable, replacing it changes what
    // this returns.
    return this.queryInfo.query;
  }

  /**
   * Wraps an existing QueryInfo; getQuery reads from it.
   */
  public QueryData(final QueryInfo queryInfo) {
    this.queryInfo = queryInfo;
  }

  public QueryInfo queryInfo;
}
