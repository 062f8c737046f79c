package com.belmerix.common_library.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * The key under which ShareViewModel is registered with Hilt's view model factory: its class name.
 */
@DaggerGenerated
public final class ShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This must equal ShareViewModel's fully qualified class name, because Hilt checks a requested
   * view model's class name against these keys.
   */
  public static String provide() {
    return "com.belmerix.common_library.share.ShareViewModel";
  }

  /**
   * The single instance is not built until create() is first called.
   */
  private static final class InstanceHolder {
    private static final ShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
