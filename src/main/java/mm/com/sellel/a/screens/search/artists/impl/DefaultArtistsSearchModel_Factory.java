/*
 * Builds DefaultArtistsSearchModel instances for dependency injection. get and provideInstance
 * take the repository from its provider on every call and construct a new model, while
 * newDefaultArtistsSearchModel builds one from a repository already in hand.
 */
package mm.com.sellel.a.screens.search.artists.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultArtistsSearchModel_Factory implements Factory<DefaultArtistsSearchModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  public DefaultArtistsSearchModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultArtistsSearchModel get() {
    return provideInstance(repositoryProvider);
  }

  public static DefaultArtistsSearchModel provideInstance(
      Provider<NetworkRepository> repositoryProvider) {
    // The repository is asked for when each model is built, not when the factory is made.
    return new DefaultArtistsSearchModel(repositoryProvider.get());
  }

  public static DefaultArtistsSearchModel_Factory create(Provider<NetworkRepository> repositoryProvider) {
    return new DefaultArtistsSearchModel_Factory(repositoryProvider);
  }

  public static DefaultArtistsSearchModel newDefaultArtistsSearchModel(
      NetworkRepository repository) {
    return new DefaultArtistsSearchModel(repository);
  }
}
