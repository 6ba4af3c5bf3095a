/*
 * Builds DefaultTracksModel instances from a network repository provider and a database repository
 * provider. get delegates to provideInstance, which resolves both providers on each call and calls
 * the constructor. create wraps a pair of providers in a factory. newDefaultTracksModel builds a
 * model from ready instances without any providers.
 */
package mm.com.sellel.a.screens.library.tracks.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultTracksModel_Factory implements Factory<DefaultTracksModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultTracksModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultTracksModel get() {
    // No instance is cached here, so each get returns a new model unless a scoped wrapper around
    // this factory caches it.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultTracksModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The argument order must match the constructor: network repository first, then database
    // repository.
    return new DefaultTracksModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultTracksModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultTracksModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Takes already-resolved repositories, for callers that hold instances rather than providers.
   */
  public static DefaultTracksModel newDefaultTracksModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultTracksModel(networkRepository, databaseRepository);
  }
}
