/*
 * Sets TabbedMarketMainFragment's clickHandler field to a CpaOfferClickHandler from the provider.
 * A new get() happens for every injection, so whether fragments share one handler depends on the
 * provider's scope. The static setter writes the field directly, which requires it to be reachable
 * from this package.
 */
package com.belmerix.apps.cpa.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Injects the offer click handler into TabbedMarketMainFragment's clickHandler field.
 */
@DaggerGenerated
public final class TabbedMarketMainFragment_MembersInjector implements MembersInjector<TabbedMarketMainFragment> {
  private final Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider;

  public TabbedMarketMainFragment_MembersInjector(Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider) {
    this.cpaOfferClickHandlerProvider = cpaOfferClickHandlerProvider;
  }

  public static MembersInjector<TabbedMarketMainFragment> create(Provider<CpaOfferClickHandler> cpaOfferClickHandlerProvider) {
    return new TabbedMarketMainFragment_MembersInjector(cpaOfferClickHandlerProvider);
  }

  @Override
  public void injectMembers(TabbedMarketMainFragment instance) {
    injectCpaOfferClickHandler(instance, cpaOfferClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.apps.cpa.ui.TabbedMarketMainFragment.clickHandler")
  public static void injectCpaOfferClickHandler(TabbedMarketMainFragment instance, CpaOfferClickHandler handler) {
    instance.clickHandler = handler;
  }
}
