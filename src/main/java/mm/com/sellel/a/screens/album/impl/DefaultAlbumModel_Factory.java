/*
 * A Dagger factory that creates a DefaultAlbumModel from providers of its two repositories. get
 * pulls a value from each provider on every call and builds a new model, so this factory keeps no
 * single instance; any scoping comes from the providers themselves. create wraps providers into a
 * factory, and newDefaultAlbumModel builds a model straight from ready repositories.
 */
package mm.com.sellel.a.screens.album.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultAlbumModel_Factory implements Factory<DefaultAlbumModel> {

    private final Provider<NetworkRepository> networkRepositoryProvider;

    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    public DefaultAlbumModel_Factory(
            Provider<NetworkRepository> networkRepositoryProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider) {
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
    }

    @Override
    public DefaultAlbumModel get() {
        return provideInstance(
                networkRepositoryProvider, databaseRepositoryProvider);
    }

    public static DefaultAlbumModel provideInstance(
            Provider<NetworkRepository> networkRepositoryProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider) {
        // Each provider's get is called once per model, network first, in argument order.
        return new DefaultAlbumModel(
                networkRepositoryProvider.get(), databaseRepositoryProvider.get());
    }

    public static DefaultAlbumModel_Factory create(
            Provider<NetworkRepository> networkRepositoryProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider) {
        return new DefaultAlbumModel_Factory(networkRepositoryProvider, databaseRepositoryProvider);
    }

    public static DefaultAlbumModel newDefaultAlbumModel(
            NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        return new DefaultAlbumModel(networkRepository, databaseRepository);
    }
}
