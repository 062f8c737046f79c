/*
 * Fills GameStartActivity's repository field: create() wraps a provider, and each injectMembers
 * call takes one repository from it and passes it to the static injectGamesRepository. That method
 * is public, so it can also be called with a repository obtained some other way.
 */
package com.belmerix.launcher3.games;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns the injected games repository of GameStartActivity directly, so the field must stay non-private
 * and keep its name.
 */
@DaggerGenerated
public final class GameStartActivity_MembersInjector implements MembersInjector<GameStartActivity> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  public GameStartActivity_MembersInjector(Provider<GamesRepository> gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  public static MembersInjector<GameStartActivity> create(Provider<GamesRepository> gamesRepositoryProvider) {
    return new GameStartActivity_MembersInjector(gamesRepositoryProvider);
  }

  @Override
  public void injectMembers(GameStartActivity instance) {
    // Calls get() once per injected activity; whether that is the same repository every time
    // depends on the provider's binding.
    injectGamesRepository(instance, gamesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.launcher3.games.GameStartActivity.gamesRepository")
  public static void injectGamesRepository(GameStartActivity instance, GamesRepository gamesRepository) {
    instance.gamesRepository = gamesRepository;
  }
}
