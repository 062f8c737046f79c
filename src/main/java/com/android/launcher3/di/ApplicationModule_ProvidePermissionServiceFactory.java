/*
 * Supplies PermissionService to the Dagger graph from ApplicationModule.providePermissionService,
 * which takes no arguments; every get calls the module again, since nothing is cached here.
 */
package com.android.launcher3.di;

import com.belmerix.common_library.services.permissions.PermissionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ApplicationModule_ProvidePermissionServiceFactory implements Factory<PermissionService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePermissionServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PermissionService get() {
    return providePermissionService(module);
  }

  /**
   * Static route to the constructor, for callers holding only the module.
   */
  public static ApplicationModule_ProvidePermissionServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePermissionServiceFactory(module);
  }

  public static PermissionService providePermissionService(ApplicationModule instance) {
    // A null from the module throws NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionService());
  }
}
