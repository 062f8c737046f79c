/*
 * Supplies GameDao by calling GamesModule's provideGamesDao with the database the provider yields.
 * get() asks the provider again on each call, so whether DAOs share one database depends on that
 * provider's scope. The static method lets a caller that already holds a database skip the
 * provider.
 */
package com.belmerix.launcher3.games;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the GameDao binding of GamesModule from the games database.
 */
@DaggerGenerated
public final class GamesModule_ProvideGamesDaoFactory implements Factory<GameDao> {
  private final GamesModule module;

  private final Provider<GamesDatabase> gamesDatabaseProvider;

  public GamesModule_ProvideGamesDaoFactory(GamesModule module, Provider<GamesDatabase> gamesDatabaseProvider) {
    this.module = module;
    this.gamesDatabaseProvider = gamesDatabaseProvider;
  }

  @Override
  public GameDao get() {
    return provideGamesDao(module, gamesDatabaseProvider.get());
  }

  public static GamesModule_ProvideGamesDaoFactory create(GamesModule module, Provider<GamesDatabase> gamesDatabaseProvider) {
    return new GamesModule_ProvideGamesDaoFactory(module, gamesDatabaseProvider);
  }

  public static GameDao provideGamesDao(GamesModule instance, GamesDatabase gamesDatabase) {
    // Throws if the module method returns null, since a provided binding may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideGamesDao(gamesDatabase));
  }
}
