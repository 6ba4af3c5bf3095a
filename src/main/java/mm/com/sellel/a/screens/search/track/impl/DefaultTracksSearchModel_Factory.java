/*
 * Dagger factory for DefaultTracksSearchModel. It holds providers for the network and database
 * repositories, and on each get() it takes one instance from each and constructs a model.
 */
package mm.com.sellel.a.screens.search.track.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultTracksSearchModel_Factory implements Factory<DefaultTracksSearchModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultTracksSearchModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultTracksSearchModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultTracksSearchModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // A new model is constructed on every call, and this class keeps none.
    return new DefaultTracksSearchModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * create only wraps the providers, so no repository is requested until get() runs.
   */
  public static DefaultTracksSearchModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultTracksSearchModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Builds a model from instances that are already at hand, without going through the providers.
   */
  public static DefaultTracksSearchModel newDefaultTracksSearchModel(
      NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    return new DefaultTracksSearchModel(networkRepository, databaseRepository);
  }
}
