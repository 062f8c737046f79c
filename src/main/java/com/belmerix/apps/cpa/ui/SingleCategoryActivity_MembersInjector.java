/*
 * Sets SingleCategoryActivity's clickHandler field to a CpaOfferClickHandler from the provider.
 * injectMembers calls get() on every injection, so whether activities share one handler depends on
 * the provider's scope. The static injectCpaOfferClickHandler writes the field directly, which
 * requires the field to be visible from this package.
 */
package com.belmerix.apps.cpa.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Injects the offer click handler into SingleCategoryActivity's clickHandler field.
 */
@DaggerGenerated
public final class SingleCategoryActivity_MembersInjector implements MembersInjector<SingleCategoryActivity> {
  private final Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider;

  public SingleCategoryActivity_MembersInjector(Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider) {
    this.cpaOfferClickHandlerProvider = cpaOfferClickHandlerProvider;
  }

  public static MembersInjector<SingleCategoryActivity> create(Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider) {
    return new SingleCategoryActivity_MembersInjector(cpaOfferClickHandlerProvider);
  }

  @Override
  public void injectMembers(SingleCategoryActivity instance) {
    injectCpaOfferClickHandler(instance, cpaOfferClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.apps.cpa.ui.SingleCategoryActivity.clickHandler")
  public static void injectCpaOfferClickHandler(SingleCategoryActivity instance, CpaOfferClickHandler handler) {
    instance.clickHandler = handler;
  }
}
