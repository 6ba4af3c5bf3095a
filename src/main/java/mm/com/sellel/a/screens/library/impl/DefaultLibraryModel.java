/*
 * Library screen model that receives the network and database repositories through its injected
 * constructor and keeps both as final fields.
 */
package mm.com.sellel.a.screens.library.impl;

import javax.inject.Inject;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.library.LibraryModel;

public class DefaultLibraryModel implements LibraryModel {

    private final NetworkRepository networkRepository;
    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultLibraryModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {

        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;

    }
}
