/*
 * Builds DefaultMainModel instances from database and network repository providers. get delegates
 * to provideInstance, which reads each provider once per call, so every get yields a new model;
 * create and newDefaultMainModel offer static construction from providers or from ready values.
 */
package mm.com.sellel.a.screens.main.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultMainModel_Factory implements Factory<DefaultMainModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultMainModel_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultMainModel get() {
    return provideInstance(databaseRepositoryProvider, networkRepositoryProvider);
  }

  public static DefaultMainModel provideInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    // Argument order matches the constructor: database repository first, network repository
    // second.
    return new DefaultMainModel(databaseRepositoryProvider.get(), networkRepositoryProvider.get());
  }

  public static DefaultMainModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultMainModel_Factory(databaseRepositoryProvider, networkRepositoryProvider);
  }

  /**
   * Takes plain repositories, skipping providers, for callers that already hold both.
   */
  public static DefaultMainModel newDefaultMainModel(
      DatabaseRepository databaseRepository, NetworkRepository networkRepository) {
    return new DefaultMainModel(databaseRepository, networkRepository);
  }
}
