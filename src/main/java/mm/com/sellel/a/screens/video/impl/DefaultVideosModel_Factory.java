/*
 * Dagger Factory that builds a new DefaultVideosModel on every get, pulling the network and
 * database repositories from their providers at that moment. create wraps the providers for a
 * component. provideInstance builds from providers, and newDefaultVideosModel builds from values
 * already in hand.
 */
package mm.com.sellel.a.screens.video.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultVideosModel_Factory implements Factory<DefaultVideosModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultVideosModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  /**
   * Nothing is cached here; whether callers share one model depends on the scope the component
   * applies.
   */
  @Override
  public DefaultVideosModel get() {
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultVideosModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The providers are asked in constructor order, network then database, so each build gets
    // whatever each provider returns at that call.
    return new DefaultVideosModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultVideosModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultVideosModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Skips the providers entirely and takes ready instances.
   */
  public static DefaultVideosModel newDefaultVideosModel(NetworkRepository networkRepository,
      DatabaseRepository databaseRepository) {
    return new DefaultVideosModel(networkRepository, databaseRepository);
  }
}
