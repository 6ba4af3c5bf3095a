/*
 * Builds DefaultEditTracksModel instances for Dagger from providers of the network and database
 * repositories. It can create a new model from the providers, or build one directly from
 * repositories the caller already has.
 */
package mm.com.sellel.a.screens.library.edit_tracks.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultEditTracksModel_Factory implements Factory<DefaultEditTracksModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultEditTracksModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultEditTracksModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Resolves both providers in constructor order, network first and then database, before
   * constructing the model.
   */
  public static DefaultEditTracksModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultEditTracksModel(
        networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  /**
   * Wraps the two providers in a factory without resolving them. Nothing is built until get is
   * called.
   */
  public static DefaultEditTracksModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultEditTracksModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Skips providers entirely and is meant for callers that already hold both repositories.
   */
  public static DefaultEditTracksModel newDefaultEditTracksModel(
      NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    return new DefaultEditTracksModel(networkRepository, databaseRepository);
  }
}
