/*
 * Keeps a provider of GdprHelper. Each injectMembers call takes a helper from the provider and
 * writes it into the activity through injectGdprHelper, which callers can also use to set a given
 * helper directly.
 */
package com.belmerix.launcher3.util;

import com.belmerix.gdpr.lib.GdprHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns HubActivity's injected field directly, so the field must stay non-private and keep its
 * name.
 */
@DaggerGenerated
public final class HubActivity_MembersInjector implements MembersInjector<HubActivity> {
  private final Provider<GdprHelper> gdprHelperProvider;

  public HubActivity_MembersInjector(Provider<GdprHelper> gdprHelperProvider) {
    this.gdprHelperProvider = gdprHelperProvider;
  }

  public static MembersInjector<HubActivity> create(Provider<GdprHelper> gdprHelperProvider) {
    return new HubActivity_MembersInjector(gdprHelperProvider);
  }

  @Override
  public void injectMembers(HubActivity instance) {
    injectGdprHelper(instance, gdprHelperProvider.get());
  }

  /**
   * The annotation names the exact field that this method writes.
   */
  @InjectedFieldSignature("com.belmerix.launcher3.util.HubActivity.gdprHelper")
  public static void injectGdprHelper(HubActivity instance, GdprHelper gdprHelper) {
    instance.gdprHelper = gdprHelper;
  }
}
