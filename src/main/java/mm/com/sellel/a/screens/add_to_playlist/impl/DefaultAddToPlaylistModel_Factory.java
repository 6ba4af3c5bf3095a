/*
 * Builds DefaultAddToPlaylistModel instances for Dagger from providers of its two repositories.
 * Each call to get asks both providers for a repository and creates a new model.
 * newDefaultAddToPlaylistModel takes ready repositories and does not use the providers.
 */
package mm.com.sellel.a.screens.add_to_playlist.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultAddToPlaylistModel_Factory implements Factory<DefaultAddToPlaylistModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultAddToPlaylistModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultAddToPlaylistModel get() {
    // Delegates to the static builder so that both provider-based paths resolve the network
    // repository first and the database repository second.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultAddToPlaylistModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultAddToPlaylistModel(
        networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static DefaultAddToPlaylistModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultAddToPlaylistModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultAddToPlaylistModel newDefaultAddToPlaylistModel(
      NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    return new DefaultAddToPlaylistModel(networkRepository, databaseRepository);
  }
}
