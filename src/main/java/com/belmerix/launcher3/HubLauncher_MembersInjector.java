/*
 * Fills HubLauncher's one injected field. injectMembers takes a helper from the provider given at
 * construction and passes it to the static setter, which assigns the field. The second static
 * setter only forwards to the first, so both names set the same field.
 */
package com.belmerix.launcher3;

import com.belmerix.launcher3.util.DefaultLauncherHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns HubLauncher's injected field directly, so the field must stay non-private and keep its
 * name.
 */
@DaggerGenerated
public final class HubLauncher_MembersInjector implements MembersInjector<HubLauncher> {
  private final Provider<DefaultLauncherHelper> mDefaultLauncherHelperProvider;

  public HubLauncher_MembersInjector(Provider<DefaultLauncherHelper> mDefaultLauncherHelperProvider) {
    this.mDefaultLauncherHelperProvider = mDefaultLauncherHelperProvider;
  }

  public static MembersInjector<HubLauncher> create(
      Provider<DefaultLauncherHelper> mDefaultLauncherHelperProvider) {
    return new HubLauncher_MembersInjector(mDefaultLauncherHelperProvider);
  }

  @Override
  public void injectMembers(HubLauncher instance) {
    // The provider is asked anew on each call, so whether two launchers share one helper depends
    // on that provider, not on this class.
    injectMDefaultLauncherHelper(instance, mDefaultLauncherHelperProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.launcher3.HubLauncher.mDefaultLauncherHelper")
  public static void injectMDefaultLauncherHelper(HubLauncher instance,
      DefaultLauncherHelper mDefaultLauncherHelper) {
    instance.mDefaultLauncherHelper = mDefaultLauncherHelper;
  }

  /** The name ApplicationComponent calls. */
  public static void injectDefaultLauncherHelper(HubLauncher instance,
      DefaultLauncherHelper defaultLauncherHelper) {
    injectMDefaultLauncherHelper(instance, defaultLauncherHelper);
  }
}
