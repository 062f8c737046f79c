/*
 * Fills three fields of an ImageShareActivity: apiService, coordinator and
 * imageReadWritePermissionService. The providers are captured at construction. injectMembers
 * resolves each one once, in that fixed order, and writes the result through a public static
 * setter per field, and callers that already hold a value can use those setters directly. The
 * setters assign the fields directly, so the fields cannot be private to ImageShareActivity.
 */
package com.belmerix.common_library.share;

import com.belmerix.common_library.networking.DefaultShareApiService;
import com.belmerix.common_library.services.permissions.PermissionService;
import com.belmerix.common_library.share.coordinator.ShareCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ImageShareActivity_MembersInjector implements MembersInjector<ImageShareActivity> {
  /**
   * Typed by the concrete DefaultShareApiService class, unlike ShareViewModel_Factory, which asks
   * for the ShareApiService interface.
   */
  private final Provider<DefaultShareApiService> apiServiceProvider;

  private final Provider<ShareCoordinator> coordinatorProvider;

  private final Provider<PermissionService> imageReadWritePermissionServiceProvider;

  public ImageShareActivity_MembersInjector(Provider<DefaultShareApiService> apiServiceProvider,
      Provider<ShareCoordinator> coordinatorProvider,
      Provider<PermissionService> imageReadWritePermissionServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.imageReadWritePermissionServiceProvider = imageReadWritePermissionServiceProvider;
  }

  public static MembersInjector<ImageShareActivity> create(
      Provider<DefaultShareApiService> apiServiceProvider,
      Provider<ShareCoordinator> coordinatorProvider,
      Provider<PermissionService> imageReadWritePermissionServiceProvider) {
    return new ImageShareActivity_MembersInjector(apiServiceProvider, coordinatorProvider, imageReadWritePermissionServiceProvider);
  }

  @Override
  public void injectMembers(ImageShareActivity instance) {
    // Every get() happens here, so dependencies are resolved when a member is injected, not when
    // this injector is built; if one provider throws, the fields after it stay unset.
    injectApiService(instance, apiServiceProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectImageReadWritePermissionService(instance, imageReadWritePermissionServiceProvider.get());
  }

  /**
   * The annotation records the target field's fully qualified name; the body is a plain assignment
   * with no null check.
   */
  @InjectedFieldSignature("com.belmerix.common_library.share.ImageShareActivity.apiService")
  public static void injectApiService(ImageShareActivity instance,
      DefaultShareApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.belmerix.common_library.share.ImageShareActivity.coordinator")
  public static void injectCoordinator(ImageShareActivity instance, ShareCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  @InjectedFieldSignature("com.belmerix.common_library.share.ImageShareActivity.imageReadWritePermissionService")
  public static void injectImageReadWritePermissionService(ImageShareActivity instance,
      PermissionService imageReadWritePermissionService) {
    instance.imageReadWritePermissionService = imageReadWritePermissionService;
  }
}
