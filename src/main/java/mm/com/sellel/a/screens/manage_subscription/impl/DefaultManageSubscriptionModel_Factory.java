/*
 * Dagger factory that builds a DefaultManageSubscriptionModel from a NetworkRepository. get(),
 * provideInstance and newDefaultManageSubscriptionModel all end in the same constructor. They
 * differ only in whether the repository comes from a provider or is passed in directly.
 */
package mm.com.sellel.a.screens.manage_subscription.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultManageSubscriptionModel_Factory implements
    Factory<DefaultManageSubscriptionModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultManageSubscriptionModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultManageSubscriptionModel get() {
    // Nothing is cached here, so each get() builds a new model with a freshly requested
    // repository.
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultManageSubscriptionModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultManageSubscriptionModel(networkRepositoryProvider.get());
  }

  public static DefaultManageSubscriptionModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultManageSubscriptionModel_Factory(networkRepositoryProvider);
  }

  public static DefaultManageSubscriptionModel newDefaultManageSubscriptionModel(
      NetworkRepository networkRepository) {
    return new DefaultManageSubscriptionModel(networkRepository);
  }
}
