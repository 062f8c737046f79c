/*
 * Builds DefaultSaveImageHelper instances for the dependency graph: get() pulls a Context from the
 * held provider and hands it to newInstance, which calls the constructor, while create wraps a
 * provider into a new factory.
 */
package com.belmerix.common_library.helpers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DefaultSaveImageHelper_Factory implements Factory<DefaultSaveImageHelper> {
  private final Provider<Context> contextProvider;

  public DefaultSaveImageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSaveImageHelper get() {
    // Both the Context lookup and the helper are new on every call, so each get() returns a
    // separate instance.
    return newInstance(contextProvider.get());
  }

  public static DefaultSaveImageHelper_Factory create(Provider<Context> contextProvider) {
    return new DefaultSaveImageHelper_Factory(contextProvider);
  }

  public static DefaultSaveImageHelper newInstance(Context context) {
    return new DefaultSaveImageHelper(context);
  }
}
