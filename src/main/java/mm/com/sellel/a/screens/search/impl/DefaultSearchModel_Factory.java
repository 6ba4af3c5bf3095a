/*
 * Factory that builds a new DefaultSearchModel from a network repository provider and a database
 * repository provider. get() resolves both providers and calls the constructor each time, so every
 * call returns a fresh model unless a caller caches it. Static helpers offer the same construction
 * when the caller already holds providers or plain instances.
 */
package mm.com.sellel.a.screens.search.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultSearchModel_Factory implements Factory<DefaultSearchModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  /**
   * Providers are stored as given and are not called until get() or provideInstance runs.
   */
  public DefaultSearchModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultSearchModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultSearchModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The network provider is resolved first and the database provider second, matching the
    // constructor's parameter order.
    return new DefaultSearchModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultSearchModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // create() does the same as the constructor; nothing is resolved at this point.
    return new DefaultSearchModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Builds the model from instances the caller already holds, skipping the providers entirely.
   */
  public static DefaultSearchModel newDefaultSearchModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultSearchModel(networkRepository, databaseRepository);
  }
}
