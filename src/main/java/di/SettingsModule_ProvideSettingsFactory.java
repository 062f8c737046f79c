/*
 * Dagger factory for the Settings binding. Its get resolves the Context provider and hands the
 * context to AppModule's provideSettings.
 */
package di;

import android.content.Context;

import com.belmerix.launcher3.settings.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Settings binding of AppModule from the application context.
 */
@DaggerGenerated
public final class SettingsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    // Nothing is cached here: each get asks the provider again and calls the module again.
    return provideSettings(module, contextProvider.get());
  }

  public static SettingsModule_ProvideSettingsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, contextProvider);
  }

  public static Settings provideSettings(AppModule instance, Context context) {
    // Rejects a null result with a NullPointerException, since the binding promises a non-null
    // Settings.
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(context));
  }
}
