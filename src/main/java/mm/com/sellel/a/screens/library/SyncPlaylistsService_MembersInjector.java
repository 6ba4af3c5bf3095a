/*
 * Fills the two @Inject fields of SyncPlaylistsService from Dagger providers. injectMembers takes
 * one value from each provider and hands it to the static setters, which write the package-private
 * fields directly. The setters can also be called on their own to set a single field without a
 * provider.
 */
package mm.com.sellel.a.screens.library;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class SyncPlaylistsService_MembersInjector implements MembersInjector<SyncPlaylistsService> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public SyncPlaylistsService_MembersInjector(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<SyncPlaylistsService> create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new SyncPlaylistsService_MembersInjector(networkRepositoryProvider, databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncPlaylistsService instance) {
    // Each provider is called once, at injection time: the network repository first, then the
    // database repository.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectNetworkRepository(SyncPlaylistsService instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectDatabaseRepository(SyncPlaylistsService instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }
}
