/*
 * Dagger factory for the player model. It holds providers for the network and database
 * repositories, and each request asks both providers for a value and passes the two into the
 * model's constructor.
 */
package mm.com.sellel.a.screens.player.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultPlayerModel_Factory implements Factory<DefaultPlayerModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultPlayerModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultPlayerModel get() {
    // Each call builds a new model instance, so the factory itself does no caching.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultPlayerModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultPlayerModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * Wraps the given providers without resolving them; they are only queried later, on get().
   */
  public static DefaultPlayerModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultPlayerModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Builds a model straight from already-resolved repositories, bypassing the providers.
   */
  public static DefaultPlayerModel newDefaultPlayerModel(
      NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    return new DefaultPlayerModel(networkRepository, databaseRepository);
  }
}
