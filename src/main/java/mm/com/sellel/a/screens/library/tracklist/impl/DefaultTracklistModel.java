/*
 * Answers track lookups by album or by artist by passing each one to the database repository. The
 * network and database repositories are stored in fields inherited from CommonDefaultTracksModel.
 */
package mm.com.sellel.a.screens.library.tracklist.impl;

import io.realm.RealmResults;

import javax.inject.Inject;

import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.library.tracklist.TracklistModel;

public class DefaultTracklistModel extends CommonDefaultTracksModel implements TracklistModel {

    @Inject
    public DefaultTracklistModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        // Both fields are declared in CommonDefaultTracksModel and are set here only after its
        // constructor has run.
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

	@Override
	public RealmResults<RealmTrack> findTracksByAlbumID(String albumID) {
		return databaseRepository.findTracksByAlbumID(albumID);
	}

	@Override
	public RealmResults<RealmTrack> findTracksByArtistID(String artistID) {
		return databaseRepository.findTracksByArtistID(artistID);
	}

}
