/*
 * Builds DefaultAlbumsSearchModel instances for Dagger, either from a repository provider or from
 * a repository passed in directly.
 */
package mm.com.sellel.a.screens.search.album.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultAlbumsSearchModel_Factory
    implements Factory<DefaultAlbumsSearchModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  public DefaultAlbumsSearchModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultAlbumsSearchModel get() {
    // Each call builds a new model and asks the provider for the repository again.
    return provideInstance(repositoryProvider);
  }

  public static DefaultAlbumsSearchModel provideInstance(
      Provider<NetworkRepository> repositoryProvider) {
    return new DefaultAlbumsSearchModel(repositoryProvider.get());
  }

  public static DefaultAlbumsSearchModel_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    // create only stores the provider, so nothing is built until get is called.
    return new DefaultAlbumsSearchModel_Factory(repositoryProvider);
  }

  /**
   * Skips providers for callers that already hold a repository.
   */
  public static DefaultAlbumsSearchModel newDefaultAlbumsSearchModel(NetworkRepository repository) {
    return new DefaultAlbumsSearchModel(repository);
  }
}
