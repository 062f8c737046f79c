/*
 * Supplies GamesDatabase by calling GamesModule's provideGamesDatabase with the context the
 * provider yields. Each get() builds through the module again, so whether one database is shared
 * depends on how this factory is scoped. The static method takes a context directly.
 */
package com.belmerix.launcher3.games;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the GamesDatabase binding of GamesModule from the application context.
 */
@DaggerGenerated
public final class GamesModule_ProvideGamesDatabaseFactory implements Factory<GamesDatabase> {
  private final GamesModule module;

  private final Provider<Context> contextProvider;

  public GamesModule_ProvideGamesDatabaseFactory(GamesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GamesDatabase get() {
    return provideGamesDatabase(module, contextProvider.get());
  }

  public static GamesModule_ProvideGamesDatabaseFactory create(GamesModule module, Provider<Context> contextProvider) {
    return new GamesModule_ProvideGamesDatabaseFactory(module, contextProvider);
  }

  public static GamesDatabase provideGamesDatabase(GamesModule instance, Context context) {
    // Throws if the module method returns null, since a provided binding may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideGamesDatabase(context));
  }
}
