/*
 * Dagger factory for DefaultProfileModel. get() resolves the repository provider and builds a new
 * model on every call, while newDefaultProfileModel builds one from a repository already in hand.
 */
package mm.com.sellel.a.screens.profile.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultProfileModel_Factory implements Factory<DefaultProfileModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultProfileModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultProfileModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultProfileModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The provider is resolved once per model, and the model keeps whatever repository instance it
    // returned at that moment.
    return new DefaultProfileModel(networkRepositoryProvider.get());
  }

  public static DefaultProfileModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultProfileModel_Factory(networkRepositoryProvider);
  }

  public static DefaultProfileModel newDefaultProfileModel(NetworkRepository networkRepository) {
    return new DefaultProfileModel(networkRepository);
  }
}
