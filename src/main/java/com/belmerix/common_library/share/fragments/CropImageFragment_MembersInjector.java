/*
 * Sets the single coordinator field of a CropImageFragment from a ShareCoordinator provider.
 * injectMembers resolves the provider on each call and leaves the write to the static
 * injectCoordinator, which callers can also use directly with a coordinator they already hold.
 */
package com.belmerix.common_library.share.fragments;

import com.belmerix.common_library.share.coordinator.ShareCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CropImageFragment_MembersInjector implements MembersInjector<CropImageFragment> {
  private final Provider<ShareCoordinator> coordinatorProvider;

  public CropImageFragment_MembersInjector(Provider<ShareCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<CropImageFragment> create(
      Provider<ShareCoordinator> coordinatorProvider) {
    return new CropImageFragment_MembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(CropImageFragment instance) {
    injectCoordinator(instance, coordinatorProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.common_library.share.fragments.CropImageFragment.coordinator")
  public static void injectCoordinator(CropImageFragment instance, ShareCoordinator coordinator) {
    // A plain field write with no null check, so a null returned by the provider is stored as is.
    instance.coordinator = coordinator;
  }
}
