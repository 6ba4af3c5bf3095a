/*
 * Builds DefaultAllTracksModel instances for Dagger. get and provideInstance pull a
 * DatabaseRepository from the provider on every call and construct a new model each time. create
 * wraps a provider, and newDefaultAllTracksModel builds a model directly from a repository already
 * at hand.
 */
package mm.com.sellel.a.screens.library.all_tracks.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;

public final class DefaultAllTracksModel_Factory implements Factory<DefaultAllTracksModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultAllTracksModel_Factory(Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultAllTracksModel get() {
    // Shares the static path, so every get returns a new model.
    return provideInstance(databaseRepositoryProvider);
  }

  public static DefaultAllTracksModel provideInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultAllTracksModel(databaseRepositoryProvider.get());
  }

  public static DefaultAllTracksModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultAllTracksModel_Factory(databaseRepositoryProvider);
  }

  public static DefaultAllTracksModel newDefaultAllTracksModel(
      DatabaseRepository databaseRepository) {
    return new DefaultAllTracksModel(databaseRepository);
  }
}
