/*
 * Builds DefaultHomeModel instances for Dagger from two repository providers. get() asks each
 * provider for a value at the time of the call, so each repository's lifetime is decided by its
 * provider and not by this class. create wraps providers without resolving them, while
 * newDefaultHomeModel builds directly from ready instances.
 */
package mm.com.sellel.a.screens.home.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultHomeModel_Factory implements Factory<DefaultHomeModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultHomeModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultHomeModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultHomeModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The network repository comes first and the database repository second, matching the
    // constructor's parameter order.
    return new DefaultHomeModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultHomeModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultHomeModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultHomeModel newDefaultHomeModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultHomeModel(networkRepository, databaseRepository);
  }
}
