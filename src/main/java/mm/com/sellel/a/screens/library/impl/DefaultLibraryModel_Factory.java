/*
 * Builds DefaultLibraryModel objects for injection from a network-repository provider and a
 * database-repository provider. Instances come out through get(), through the static
 * provideInstance with providers, or through newDefaultLibraryModel with ready repositories. Every
 * path ends in a direct call to the model's constructor.
 */
package mm.com.sellel.a.screens.library.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultLibraryModel_Factory implements Factory<DefaultLibraryModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public DefaultLibraryModel_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public DefaultLibraryModel get() {
    // A fresh model is constructed on every call; this factory keeps no instance.
    return provideInstance(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultLibraryModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The network provider is resolved before the database provider, matching the constructor's
    // parameter order.
    return new DefaultLibraryModel(networkRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static DefaultLibraryModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new DefaultLibraryModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
  }

  public static DefaultLibraryModel newDefaultLibraryModel(
      NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
    // Skips the providers when the caller already holds both repositories.
    return new DefaultLibraryModel(networkRepository, databaseRepository);
  }
}
