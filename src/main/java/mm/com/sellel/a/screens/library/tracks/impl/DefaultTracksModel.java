/*
 * Answers the two track queries by forwarding them unchanged to the database repository. The
 * constructor stores both injected repositories in fields inherited from the common tracks model.
 */
package mm.com.sellel.a.screens.library.tracks.impl;

import io.realm.RealmResults;

import javax.inject.Inject;

import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.library.tracks.TracksModel;

public class DefaultTracksModel extends CommonDefaultTracksModel implements TracksModel {

    @Inject
    public DefaultTracksModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        // Both fields belong to the base class. This class itself reads only databaseRepository.
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public RealmResults<RealmTrack> findAllTracks() {
        // Realm results are live, so callers see later database changes without querying again.
        return databaseRepository.findAllTracks();
    }

    @Override
    public RealmResults<RealmTrack> findAllDownloadedTracks() {
        return databaseRepository.findAllDownloadedTracks();
    }
}
