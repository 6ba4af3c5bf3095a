/*
 * Default track search model. Keyword searches go straight to the network repository.
 * CommonDefaultTracksModel supplies the shared track actions, and this constructor fills the
 * repository fields that class declares.
 */
package mm.com.sellel.a.screens.search.track.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.search.track.TracksSearchModel;

public class DefaultTracksSearchModel extends CommonDefaultTracksModel implements TracksSearchModel {

    @Inject
    public DefaultTracksSearchModel(
            NetworkRepository networkRepository,
            DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public void searchTracks(String tracksKeyword, int length, int offset, ObjectCallback<List<Track>> callback) {
        // The callback is passed through unchanged, so results arrive however and on whatever
        // thread the repository delivers them.
        networkRepository.searchTracks(tracksKeyword, length, offset, callback);
    }


}
