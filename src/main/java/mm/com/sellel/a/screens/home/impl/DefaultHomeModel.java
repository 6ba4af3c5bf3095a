/*
 * Supplies the home screen's data by passing getHome straight to the network repository, which
 * reports the result or the failure through the given callback. The two repositories are stored in
 * fields inherited from CommonDefaultTracksModel.
 */
package mm.com.sellel.a.screens.home.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.home.HomeModel;

public class DefaultHomeModel extends CommonDefaultTracksModel implements HomeModel {

    @Inject
    public DefaultHomeModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public void getHome(ObjectCallback<Home> callback) {
        networkRepository.getHome(callback);
    }
}
