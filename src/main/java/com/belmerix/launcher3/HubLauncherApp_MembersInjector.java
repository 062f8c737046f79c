/*
 * Fills HubLauncherApp's worker factory, executor provider and settings from three providers.
 * injectMembers calls get() on each provider in turn and passes the value to a static setter that
 * assigns the field directly. The constructor and create only store the providers; no value is
 * requested until injectMembers runs.
 */
package com.belmerix.launcher3;

import androidx.hilt.work.HiltWorkerFactory;

import com.belmerix.launcher3.settings.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns the three fields HubLauncherApp inherits from BaseLauncherApp directly, so those fields
 * must stay non-private and keep these names.
 */
@DaggerGenerated
public final class HubLauncherApp_MembersInjector implements MembersInjector<HubLauncherApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ExecutorProvider> executorProviderProvider;

  private final Provider<Settings> settingsProvider;

  public HubLauncherApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ExecutorProvider> executorProviderProvider, Provider<Settings> settingsProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.executorProviderProvider = executorProviderProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<HubLauncherApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ExecutorProvider> executorProviderProvider, Provider<Settings> settingsProvider) {
    return new HubLauncherApp_MembersInjector(workerFactoryProvider, executorProviderProvider, settingsProvider);
  }

  @Override
  public void injectMembers(HubLauncherApp instance) {
    // workerFactory has to be set before WorkManager asks for its configuration, because
    // getWorkManagerConfiguration reads this lateinit field and throws if it is still unset.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectExecutorProvider(instance, executorProviderProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The annotation records which declared field this setter writes; the direct assignment works
   * because Kotlin exposes the backing fields of public lateinit properties.
   */
  @InjectedFieldSignature("com.belmerix.launcher3.BaseLauncherApp.workerFactory")
  public static void injectWorkerFactory(HubLauncherApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.belmerix.launcher3.BaseLauncherApp.executorProvider")
  public static void injectExecutorProvider(HubLauncherApp instance,
      ExecutorProvider executorProvider) {
    instance.executorProvider = executorProvider;
  }

  @InjectedFieldSignature("com.belmerix.launcher3.BaseLauncherApp.settings")
  public static void injectSettings(HubLauncherApp instance, Settings settings) {
    instance.settings = settings;
  }
}
