/*
 * Dagger factory for DefaultSplashModel. get and provideInstance build a new model from the
 * repository provider on each call, and newDefaultSplashModel builds one from an already resolved
 * repository. No instance is cached here, so any scoping comes from the component that uses the
 * factory.
 */
package mm.com.sellel.a.screens.splash.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultSplashModel_Factory implements Factory<DefaultSplashModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultSplashModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultSplashModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultSplashModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultSplashModel(networkRepositoryProvider.get());
  }

  public static DefaultSplashModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultSplashModel_Factory(networkRepositoryProvider);
  }

  public static DefaultSplashModel newDefaultSplashModel(NetworkRepository networkRepository) {
    return new DefaultSplashModel(networkRepository);
  }
}
