/*
 * Builds DefaultPlaylistsSearchModel for Dagger from a NetworkRepository provider. get() goes
 * through the static provideInstance, which resolves the provider and creates a new model on every
 * call. create wraps a provider in a factory, and newDefaultPlaylistsSearchModel builds a model
 * from a repository already at hand.
 */
package mm.com.sellel.a.screens.search.playlists.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultPlaylistsSearchModel_Factory implements Factory<DefaultPlaylistsSearchModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  public DefaultPlaylistsSearchModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultPlaylistsSearchModel get() {
    return provideInstance(repositoryProvider);
  }

  public static DefaultPlaylistsSearchModel provideInstance(Provider<NetworkRepository> repositoryProvider) {
    return new DefaultPlaylistsSearchModel(repositoryProvider.get());
  }

  public static DefaultPlaylistsSearchModel_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new DefaultPlaylistsSearchModel_Factory(repositoryProvider);
  }

  public static DefaultPlaylistsSearchModel newDefaultPlaylistsSearchModel(
      NetworkRepository repository) {
    return new DefaultPlaylistsSearchModel(repository);
  }
}
