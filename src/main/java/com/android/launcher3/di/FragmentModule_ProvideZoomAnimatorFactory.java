/*
 * Supplies a ZoomAnimationHelper built by FragmentModule's provideZoomAnimator for the fragment
 * that the injected provider yields. Each get() pulls the current fragment from the provider and
 * passes it, with the module, to the static provideZoomAnimator, so every call asks the module
 * again. Other bindings can call create to wrap a module and provider, or call the static method
 * directly.
 */
package com.android.launcher3.di;

import androidx.fragment.app.Fragment;

import com.belmerix.common_library.helpers.ZoomAnimationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class FragmentModule_ProvideZoomAnimatorFactory implements Factory<ZoomAnimationHelper> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_ProvideZoomAnimatorFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ZoomAnimationHelper get() {
    return provideZoomAnimator(module, fragmentProvider.get());
  }

  public static FragmentModule_ProvideZoomAnimatorFactory create(FragmentModule module, Provider<Fragment> fragmentProvider) {
    return new FragmentModule_ProvideZoomAnimatorFactory(module, fragmentProvider);
  }

  public static ZoomAnimationHelper provideZoomAnimator(FragmentModule instance, Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null helper never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideZoomAnimator(fragment));
  }
}
