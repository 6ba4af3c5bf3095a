/*
 * Videos model that receives the network and database repositories through its injected
 * constructor and keeps them in fields; it adds no methods of its own.
 */
package mm.com.sellel.a.screens.video.impl;

import javax.inject.Inject;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.video.VideosModel;

public class DefaultVideosModel implements VideosModel {
    private DatabaseRepository databaseRepository;

    private NetworkRepository networkRepository;

    /**
     * DefaultVideosModel_Factory passes the arguments in this order, network first and database
     * second.
     */
    @Inject
    public DefaultVideosModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }
}
