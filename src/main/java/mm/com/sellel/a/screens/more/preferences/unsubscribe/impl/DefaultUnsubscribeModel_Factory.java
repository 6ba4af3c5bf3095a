/*
 * Dagger factory for the default unsubscribe model. Each get asks the repository provider for a
 * repository and builds a new model around it, so the model has no scope of its own here. The
 * static helpers let callers build a factory or a model from what they already hold.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultUnsubscribeModel_Factory implements Factory<DefaultUnsubscribeModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  public DefaultUnsubscribeModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultUnsubscribeModel get() {
    return provideInstance(repositoryProvider);
  }

  public static DefaultUnsubscribeModel provideInstance(
      Provider<NetworkRepository> repositoryProvider) {
    // A new model is created on every call; only the repository may be shared.
    return new DefaultUnsubscribeModel(repositoryProvider.get());
  }

  public static DefaultUnsubscribeModel_Factory create(Provider<NetworkRepository> repositoryProvider) {
    return new DefaultUnsubscribeModel_Factory(repositoryProvider);
  }

  /**
   * Builds the model directly from a repository without a provider.
   */
  public static DefaultUnsubscribeModel newDefaultUnsubscribeModel(NetworkRepository repository) {
    return new DefaultUnsubscribeModel(repository);
  }
}
