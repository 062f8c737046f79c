/*
 * Fills GamesListActivity's repository field: create() wraps a provider, and each injectMembers
 * call takes one repository from it and passes it to the static injectGamesRepository. Being
 * public, that method can also assign a repository obtained some other way.
 */
package com.belmerix.launcher3.games;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns the injected games repository of GamesListActivity directly, so the field must stay non-private
 * and keep its name.
 */
@DaggerGenerated
public final class GamesListActivity_MembersInjector implements MembersInjector<GamesListActivity> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  public GamesListActivity_MembersInjector(Provider<GamesRepository> gamesRepositoryProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  public static MembersInjector<GamesListActivity> create(Provider<GamesRepository> gamesRepositoryProvider) {
    return new GamesListActivity_MembersInjector(gamesRepositoryProvider);
  }

  @Override
  public void injectMembers(GamesListActivity instance) {
    // Calls get() once per injected activity; whether that is the same repository every time
    // depends on the provider's binding.
    injectGamesRepository(instance, gamesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.belmerix.launcher3.games.GamesListActivity.gamesRepository")
  public static void injectGamesRepository(GamesListActivity instance, GamesRepository gamesRepository) {
    instance.gamesRepository = gamesRepository;
  }
}
