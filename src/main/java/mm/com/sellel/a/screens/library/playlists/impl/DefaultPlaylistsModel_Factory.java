/*
 * Dagger factory for DefaultPlaylistsModel. get() reads both repository providers and calls the
 * constructor, so every call builds a new model unless an outer scope caches the result. create
 * wraps the providers, and newDefaultPlaylistsModel builds a model from instances the caller
 * already has.
 */
package mm.com.sellel.a.screens.library.playlists.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultPlaylistsModel_Factory implements Factory<DefaultPlaylistsModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultPlaylistsModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultPlaylistsModel get() {
    // The factory itself holds no instance. Each call pulls fresh values from both providers.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultPlaylistsModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The network repository is fetched before the database repository, matching the constructor's
    // parameter order.
    return new DefaultPlaylistsModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultPlaylistsModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultPlaylistsModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Used when the repositories are already at hand, so no providers are involved.
   */
  public static DefaultPlaylistsModel newDefaultPlaylistsModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultPlaylistsModel(networkRepository, databaseRepository);
  }
}
