/*
 * Builds DefaultTracklistModel instances for Dagger. get() takes a NetworkRepository and a
 * DatabaseRepository from the stored providers and passes them to the constructor, creating a new
 * model on every call. The static create method builds the factory itself, and
 * newDefaultTracklistModel constructs a model from repositories the caller already holds, without
 * using any provider.
 */
package mm.com.sellel.a.screens.library.tracklist.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultTracklistModel_Factory implements Factory<DefaultTracklistModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultTracklistModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultTracklistModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultTracklistModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The network repository is fetched first and the database repository second, matching the
    // constructor's parameter order.
    return new DefaultTracklistModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultTracklistModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultTracklistModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultTracklistModel newDefaultTracklistModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    // The arguments are passed through unchanged, and no provider is consulted here.
    return new DefaultTracklistModel(networkRepository, databaseRepository);
  }
}
