/*
 * Builds DefaultTracksModel instances for the dependency graph from two repository providers.
 * get() goes through the static provideInstance, which pulls a value from each provider on every
 * call. create wraps the providers, and newDefaultTracksModel builds a model directly from ready
 * instances without any provider.
 */
package mm.com.sellel.a.screens.tracks.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultTracksModel_Factory implements Factory<DefaultTracksModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultTracksModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultTracksModel get() {
    // No caching happens here: each get() call builds a new model, so any sharing depends on what
    // the providers return.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultTracksModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // Providers are read in constructor argument order, network first, then database.
    return new DefaultTracksModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultTracksModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultTracksModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultTracksModel newDefaultTracksModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultTracksModel(networkRepository, databaseRepository);
  }
}
