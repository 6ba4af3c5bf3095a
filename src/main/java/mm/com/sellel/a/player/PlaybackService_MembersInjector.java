/*
 * Sets the network and database repositories on a PlaybackService from two providers, asking each
 * provider for a value on every injectMembers call. The static inject methods write the service's
 * package-visible fields directly, so they work without an injector instance.
 */
package mm.com.sellel.a.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public PlaybackService_MembersInjector(Provider<NetworkRepository> networkRepositoryProvider, Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  public static MembersInjector<PlaybackService> create(Provider<NetworkRepository> networkRepositoryProvider, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new PlaybackService_MembersInjector(networkRepositoryProvider, databaseRepositoryProvider);
  }

  @Override
  public void injectMembers(PlaybackService instance) {
    // Both fields must be set before PlaybackService builds its Player in onCreate.
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
  }

  public static void injectNetworkRepository(PlaybackService instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectDatabaseRepository(PlaybackService instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }
}
