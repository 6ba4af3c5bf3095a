/*
 * Supplies DefaultLoginModel to Dagger. get() resolves the NetworkRepository provider and
 * constructs the model with it. The static provideInstance and newDefaultLoginModel let a
 * component build the model from a provider or from a repository it already has.
 */
package mm.com.sellel.a.screens.login.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

/**
 * Dagger factory for DefaultLoginModel; every get() builds a new instance.
 */
public final class DefaultLoginModel_Factory implements Factory<DefaultLoginModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultLoginModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultLoginModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultLoginModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The repository provider is called on every call, so any scoping of the repository comes from
    // that provider.
    return new DefaultLoginModel(networkRepositoryProvider.get());
  }

  public static DefaultLoginModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultLoginModel_Factory(networkRepositoryProvider);
  }

  public static DefaultLoginModel newDefaultLoginModel(NetworkRepository networkRepository) {
    // Takes a resolved repository, so no provider is called here.
    return new DefaultLoginModel(networkRepository);
  }
}
