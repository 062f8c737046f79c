/*
 * Supplies DefaultShareApiService to the dependency graph by resolving an OkHttpClient and a
 * client id string through two providers when get() runs and passing them, in that order, to the
 * constructor.
 */
package com.belmerix.common_library.networking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Creates DefaultShareApiService from an OkHttpClient and a client id string, both resolved
 * lazily.
 */
@DaggerGenerated
public final class DefaultShareApiService_Factory implements Factory<DefaultShareApiService> {
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<String> unsplashClientIdProvider;

  public DefaultShareApiService_Factory(Provider<OkHttpClient> okHttpProvider,
      Provider<String> unsplashClientIdProvider) {
    this.okHttpProvider = okHttpProvider;
    this.unsplashClientIdProvider = unsplashClientIdProvider;
  }

  @Override
  public DefaultShareApiService get() {
    // Both providers are queried on every call, so each get() yields a new service built from
    // whatever the providers return at that moment.
    return newInstance(okHttpProvider.get(), unsplashClientIdProvider.get());
  }

  public static DefaultShareApiService_Factory create(Provider<OkHttpClient> okHttpProvider,
      Provider<String> unsplashClientIdProvider) {
    return new DefaultShareApiService_Factory(okHttpProvider, unsplashClientIdProvider);
  }

  /**
   * Used when both dependencies are already in hand; the argument order matches the constructor,
   * client first and id second.
   */
  public static DefaultShareApiService newInstance(OkHttpClient okHttp, String unsplashClientId) {
    return new DefaultShareApiService(okHttp, unsplashClientId);
  }
}
