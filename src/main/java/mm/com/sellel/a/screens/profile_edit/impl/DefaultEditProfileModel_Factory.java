/*
 * Dagger Factory that builds a new DefaultEditProfileModel on every get(), reading the
 * NetworkRepository from its provider each time. create() wraps a provider, and
 * newDefaultEditProfileModel builds a model directly from a repository already in hand.
 */
package mm.com.sellel.a.screens.profile_edit.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultEditProfileModel_Factory implements Factory<DefaultEditProfileModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultEditProfileModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultEditProfileModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultEditProfileModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    // No instance is kept, so two get() calls yield two distinct models that may share one
    // repository.
    return new DefaultEditProfileModel(networkRepositoryProvider.get());
  }

  public static DefaultEditProfileModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultEditProfileModel_Factory(networkRepositoryProvider);
  }

  public static DefaultEditProfileModel newDefaultEditProfileModel(
      NetworkRepository networkRepository) {
    return new DefaultEditProfileModel(networkRepository);
  }
}
