/*
 * Sets TabbedMarketFragment's cpaClickHandler field to a CpaOfferClickHandler from the provider.
 * Each injectMembers call asks the provider again, so whether fragments share a handler depends on
 * the provider's scope. The static setter assigns the field directly, which requires it to be
 * visible from this package.
 */
package com.belmerix.apps.cpa.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Injects the offer click handler into TabbedMarketFragment's cpaClickHandler field.
 */
@DaggerGenerated
public final class TabbedMarketFragment_MembersInjector implements MembersInjector<TabbedMarketFragment> {
  private final Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider;

  public TabbedMarketFragment_MembersInjector(Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider) {
    this.cpaOfferClickHandlerProvider = cpaOfferClickHandlerProvider;
  }

  public static MembersInjector<TabbedMarketFragment> create(Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider) {
    return new TabbedMarketFragment_MembersInjector(cpaOfferClickHandlerProvider);
  }

  @Override
  public void injectMembers(TabbedMarketFragment instance) {
    injectCpaOfferClickHandler(instance, cpaOfferClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.apps.cpa.ui.TabbedMarketFragment.cpaClickHandler")
  public static void injectCpaOfferClickHandler(TabbedMarketFragment instance, CpaOfferClickHandler handler) {
    instance.cpaClickHandler = handler;
  }
}
