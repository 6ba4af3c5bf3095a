/*
 * Fills four dependency fields of an App object. The constructor only stores providers, and
 * injectMembers pulls one value from each and hands it to a static helper that assigns the
 * matching App field directly. Because the helpers take ready values, they can write one field
 * without any provider. The helpers are plain field assignments, so the four App fields must stay
 * non-private and visible from this package.
 */
package mm.com.sellel.a;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class App_MembersInjector implements MembersInjector<App> {
    /**
     * The class keeps providers rather than values, so nothing is resolved until injectMembers
     * runs.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;
    private final Provider<DatabaseRepository> databaseRepositoryProvider;
    private final Provider<NetworkRepository> networkRepositoryProvider;

    public App_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider, Provider<NetworkRepository> networkRepositoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

    /**
     * This does the same as the constructor but returns the MembersInjector interface type.
     */
    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider, Provider<NetworkRepository> networkRepositoryProvider) {
        return new App_MembersInjector(dispatchingAndroidInjectorProvider, serviceDispatchingAndroidInjectorProvider,
                databaseRepositoryProvider, networkRepositoryProvider);
    }

    @Override
    public void injectMembers(App instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectServiceDispatchingAndroidInjector(instance, serviceDispatchingAndroidInjectorProvider.get());
        injectDatabaseRepository(instance, databaseRepositoryProvider.get());
        injectNetworkRepository(instance, networkRepositoryProvider.get());
    }

    public static void injectDispatchingAndroidInjector(App instance,
                                                        DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        // The value is stored as given, with no null check, so a null argument leaves the field
        // null.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectServiceDispatchingAndroidInjector(App instance,
                                                               DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
        instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
    }

    public static void injectDatabaseRepository(App instance, DatabaseRepository databaseRepository) {
        // The value overwrites any earlier value, so calling this twice keeps only the second
        // repository.
        instance.databaseRepository = databaseRepository;
    }

    public static void injectNetworkRepository(App instance, NetworkRepository networkRepository) {
        instance.networkRepository = networkRepository;
    }
}
