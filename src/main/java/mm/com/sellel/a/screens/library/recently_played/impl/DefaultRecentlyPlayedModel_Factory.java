/*
 * Builds DefaultRecentlyPlayedModel instances for Dagger. get() takes a DatabaseRepository from
 * the stored provider on each call and passes it to the constructor. The static helpers let
 * callers create the factory itself, or build a model directly from a repository they already
 * hold.
 */
package mm.com.sellel.a.screens.library.recently_played.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;

public final class DefaultRecentlyPlayedModel_Factory implements Factory<DefaultRecentlyPlayedModel> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultRecentlyPlayedModel_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultRecentlyPlayedModel get() {
    // The provider is asked again on every call, so each call constructs a new model. Whether the
    // repository is shared between models depends on that provider.
    return provideInstance(databaseRepositoryProvider);
  }

  public static DefaultRecentlyPlayedModel provideInstance(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultRecentlyPlayedModel(databaseRepositoryProvider.get());
  }

  public static DefaultRecentlyPlayedModel_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultRecentlyPlayedModel_Factory(databaseRepositoryProvider);
  }

  public static DefaultRecentlyPlayedModel newDefaultRecentlyPlayedModel(
      DatabaseRepository databaseRepository) {
    return new DefaultRecentlyPlayedModel(databaseRepository);
  }
}
