/*
 * Builds DefaultAlbumsModel instances for Dagger from a DatabaseRepository provider. get and
 * provideInstance ask the provider for a repository on every call and construct a new model each
 * time. create wraps a provider, and newDefaultAlbumsModel skips the provider when a repository is
 * already at hand.
 */
package mm.com.sellel.a.screens.library.albums.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;

public final class DefaultAlbumsModel_Factory implements Factory<DefaultAlbumsModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultAlbumsModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultAlbumsModel get() {
    // Delegates to the static method, so instance and static creation follow one path and each
    // call yields a new model.
    return provideInstance(databaseRepositoryProvider);
  }

  public static DefaultAlbumsModel provideInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultAlbumsModel(databaseRepositoryProvider.get());
  }

  public static DefaultAlbumsModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultAlbumsModel_Factory(databaseRepositoryProvider);
  }

  public static DefaultAlbumsModel newDefaultAlbumsModel(DatabaseRepository databaseRepository) {
    return new DefaultAlbumsModel(databaseRepository);
  }
}
