/*
 * Builds the default redemption model from a network repository provider. get() resolves the
 * provider each time and constructs a new model. The static methods let callers create the
 * factory, or build a model straight from a repository.
 */
package mm.com.sellel.a.screens.redemption.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultRedemptionModel_Factory implements Factory<DefaultRedemptionModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultRedemptionModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultRedemptionModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultRedemptionModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    // Nothing is cached here, so every call yields a distinct model instance.
    return new DefaultRedemptionModel(networkRepositoryProvider.get());
  }

  public static DefaultRedemptionModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultRedemptionModel_Factory(networkRepositoryProvider);
  }

  public static DefaultRedemptionModel newDefaultRedemptionModel(
      NetworkRepository networkRepository) {
    return new DefaultRedemptionModel(networkRepository);
  }
}
