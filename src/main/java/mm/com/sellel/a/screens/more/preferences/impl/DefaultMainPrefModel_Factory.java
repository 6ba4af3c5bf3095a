/*
 * Dagger factory for DefaultMainPrefModel. get() draws a repository from the provider and builds a
 * new model on every call. The static create wraps a provider in a factory, and
 * newDefaultMainPrefModel builds a model straight from a repository that is already at hand.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultMainPrefModel_Factory implements Factory<DefaultMainPrefModel> {
  /**
   * Read on each get() call, so every model receives whatever repository the provider returns at
   * that moment.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultMainPrefModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultMainPrefModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultMainPrefModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The provider is asked at build time, not when the factory is made.
    return new DefaultMainPrefModel(networkRepositoryProvider.get());
  }

  public static DefaultMainPrefModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultMainPrefModel_Factory(networkRepositoryProvider);
  }

  public static DefaultMainPrefModel newDefaultMainPrefModel(NetworkRepository networkRepository) {
    return new DefaultMainPrefModel(networkRepository);
  }
}
