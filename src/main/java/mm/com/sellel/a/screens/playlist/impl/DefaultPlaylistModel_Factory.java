/*
 * Builds DefaultPlaylistModel instances for dependency injection. Each get() pulls a repository
 * from both providers and constructs a new model without caching it. Whether models share
 * repositories therefore depends on how the providers are scoped. The static create wraps a pair
 * of providers in a factory, and newDefaultPlaylistModel builds a model directly from instances
 * already at hand.
 */
package mm.com.sellel.a.screens.playlist.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultPlaylistModel_Factory implements Factory<DefaultPlaylistModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultPlaylistModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultPlaylistModel get() {
    // Builds a new model on every call, so two get() calls never return the same object.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultPlaylistModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The network provider is asked first, then the database provider, matching the constructor's
    // parameter order.
    return new DefaultPlaylistModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultPlaylistModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultPlaylistModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultPlaylistModel newDefaultPlaylistModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultPlaylistModel(networkRepository, databaseRepository);
  }
}
