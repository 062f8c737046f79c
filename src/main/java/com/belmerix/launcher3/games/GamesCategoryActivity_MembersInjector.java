/*
 * Fills GamesCategoryActivity's repository field: create() wraps a provider, and each
 * injectMembers call takes one repository from it and hands it to the static
 * injectGamesRepository. That method is public, so a repository from elsewhere can be assigned the
 * same way.
 */
package com.belmerix.launcher3.games;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns the injected games repository of GamesCategoryActivity directly, so the field must stay non-private
 * and keep its name.
 */
@DaggerGenerated
public final class GamesCategoryActivity_MembersInjector implements MembersInjector<GamesCategoryActivity> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  public GamesCategoryActivity_MembersInjector(Provider<GamesRepository> gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  public static MembersInjector<GamesCategoryActivity> create(Provider<GamesRepository> gamesRepositoryProvider) {
    return new GamesCategoryActivity_MembersInjector(gamesRepositoryProvider);
  }

  @Override
  public void injectMembers(GamesCategoryActivity instance) {
    // Calls get() once per injected activity; whether that is the same repository every time
    // depends on the provider's binding.
    injectGamesRepository(instance, gamesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.launcher3.games.GamesCategoryActivity.gamesRepository")
  public static void injectGamesRepository(GamesCategoryActivity instance, GamesRepository gamesRepository) {
    instance.gamesRepository = gamesRepository;
  }
}
