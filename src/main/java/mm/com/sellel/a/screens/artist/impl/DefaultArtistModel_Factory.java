/*
 * Builds DefaultArtistModel instances from network and database repository providers. get() goes
 * through provideInstance, which reads both providers and constructs a new model. create wraps
 * providers in a factory, and newDefaultArtistModel does the same construction from ready
 * instances.
 */
package mm.com.sellel.a.screens.artist.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultArtistModel_Factory implements Factory<DefaultArtistModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultArtistModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultArtistModel get() {
    // Each get() makes a new DefaultArtistModel, because this factory keeps no instance.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultArtistModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultArtistModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultArtistModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultArtistModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Takes the repositories directly and skips the providers, for callers that already hold both
   * instances.
   */
  public static DefaultArtistModel newDefaultArtistModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultArtistModel(networkRepository, databaseRepository);
  }
}
