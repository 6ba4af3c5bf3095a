/*
 * Dagger factory that builds DefaultHotModel from a repository provider. get() delegates to
 * provideInstance, which reads the provider again on every call, so each call yields a new model.
 * newDefaultHotModel skips the provider when a repository is already at hand.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultHotModel_Factory implements Factory<DefaultHotModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultHotModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultHotModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultHotModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultHotModel(networkRepositoryProvider.get());
  }

  /**
   * Keeps the provider unresolved, so no repository is fetched until get() runs.
   */
  public static DefaultHotModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultHotModel_Factory(networkRepositoryProvider);
  }

  public static DefaultHotModel newDefaultHotModel(NetworkRepository networkRepository) {
    return new DefaultHotModel(networkRepository);
  }
}
