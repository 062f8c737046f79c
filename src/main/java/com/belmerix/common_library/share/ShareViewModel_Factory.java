/*
 * Builds ShareViewModel from a ShareApiService and a SaveImageHelper, both requested through
 * providers only when get() runs. create keeps the providers for repeated construction later,
 * while newInstance builds at once from values that are already resolved.
 */
package com.belmerix.common_library.share;

import com.belmerix.common_library.helpers.SaveImageHelper;
import com.belmerix.common_library.networking.ShareApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  /**
   * Typed by the ShareApiService interface rather than by a concrete class.
   */
  private final Provider<ShareApiService> apiProvider;

  private final Provider<SaveImageHelper> saveImageHelperProvider;

  public ShareViewModel_Factory(Provider<ShareApiService> apiProvider,
      Provider<SaveImageHelper> saveImageHelperProvider) {
    this.apiProvider = apiProvider;
    this.saveImageHelperProvider = saveImageHelperProvider;
  }

  @Override
  public ShareViewModel get() {
    // Each call resolves both providers and builds a new view model.
    return newInstance(apiProvider.get(), saveImageHelperProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<ShareApiService> apiProvider,
      Provider<SaveImageHelper> saveImageHelperProvider) {
    return new ShareViewModel_Factory(apiProvider, saveImageHelperProvider);
  }

  public static ShareViewModel newInstance(ShareApiService api, SaveImageHelper saveImageHelper) {
    return new ShareViewModel(api, saveImageHelper);
  }
}
