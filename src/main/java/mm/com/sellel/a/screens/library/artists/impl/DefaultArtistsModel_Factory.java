/*
 * Lets Dagger build DefaultArtistsModel through its @Inject constructor. On each call, get() asks
 * the repository provider for an instance and builds a new model around it. Any sharing of models
 * therefore has to come from scoping applied elsewhere. newDefaultArtistsModel builds a model from
 * a repository the caller already has.
 */
package mm.com.sellel.a.screens.library.artists.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;

public final class DefaultArtistsModel_Factory implements Factory<DefaultArtistsModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultArtistsModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultArtistsModel get() {
    return provideInstance(databaseRepositoryProvider);
  }

  public static DefaultArtistsModel provideInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultArtistsModel(databaseRepositoryProvider.get());
  }

  public static DefaultArtistsModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultArtistsModel_Factory(databaseRepositoryProvider);
  }

  public static DefaultArtistsModel newDefaultArtistsModel(DatabaseRepository databaseRepository) {
    return new DefaultArtistsModel(databaseRepository);
  }
}
