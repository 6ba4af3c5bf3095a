/*
 * Serves as the model for the track-editing screen by forwarding each call to one of two injected
 * repositories, and keeps no other state. Playlist and track lookups go to the database
 * repository. Changes to a playlist's items go to the network repository for the server copy and
 * to the database repository for the local copy. The order of those two writes is up to the
 * caller.
 */
package mm.com.sellel.a.screens.library.edit_tracks.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksModel;

public class DefaultEditTracksModel implements EditTracksModel  {

    private final NetworkRepository networkRepository;
    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultEditTracksModel(NetworkRepository networkRepository,DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public RealmPlaylist findPlaylistById(String id) {
        return databaseRepository.findPlaylistById(id);
    }

    @Override
    public List<Track> findTracks(String itemsId) {
        return databaseRepository.findTracks(itemsId);
    }

    @Override
    public void updatePlaylist(RealmPlaylist realmPlaylist, String idTrackList, ObjectCallback<Boolean> callback) {
        this.networkRepository.updatePlaylistItems(realmPlaylist.getPlaylistID(),idTrackList,callback);
    }

    @Override
    public void updatePlaylistInDB(String id, String idTrackList, ObjectCallback<Boolean> callback) {
        databaseRepository.updatePlaylistItems(id,idTrackList,callback);
    }
}
