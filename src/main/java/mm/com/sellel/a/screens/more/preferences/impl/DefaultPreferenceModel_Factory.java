/*
 * Dagger factory for DefaultPreferenceModel. get() fetches a repository from the provider and
 * builds a new model on every call. The static create wraps a provider in a factory, and
 * newDefaultPreferenceModel builds a model directly from a repository the caller already holds.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultPreferenceModel_Factory implements Factory<DefaultPreferenceModel> {
  /**
   * Read on each get() call, so every model receives whatever repository the provider returns at
   * that moment.
   */
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultPreferenceModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultPreferenceModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultPreferenceModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    // The repository is fetched here, when the model is built, not when the factory is created.
    return new DefaultPreferenceModel(networkRepositoryProvider.get());
  }

  public static DefaultPreferenceModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultPreferenceModel_Factory(networkRepositoryProvider);
  }

  public static DefaultPreferenceModel newDefaultPreferenceModel(
      NetworkRepository networkRepository) {
    return new DefaultPreferenceModel(networkRepository);
  }
}
