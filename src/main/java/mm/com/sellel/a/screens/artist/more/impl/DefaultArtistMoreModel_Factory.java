/*
 * Builds DefaultArtistMoreModel instances for Dagger from two repository providers. get resolves
 * both providers on every call and passes the values to the model's constructor, so each call
 * yields a new model object. create wraps the providers in a factory, while
 * newDefaultArtistMoreModel builds a model directly from repositories that are already resolved.
 */
package mm.com.sellel.a.screens.artist.more.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultArtistMoreModel_Factory implements Factory<DefaultArtistMoreModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultArtistMoreModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultArtistMoreModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * The network repository is resolved before the database repository, matching the constructor's
   * argument order.
   */
  public static DefaultArtistMoreModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultArtistMoreModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultArtistMoreModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultArtistMoreModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply both repositories itself.
   */
  public static DefaultArtistMoreModel newDefaultArtistMoreModel(
      NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    return new DefaultArtistMoreModel(networkRepository, databaseRepository);
  }
}
