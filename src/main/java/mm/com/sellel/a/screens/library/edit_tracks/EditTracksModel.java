package mm.com.sellel.a.screens.library.edit_tracks;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;

/**
 * Reads a local playlist and its tracks, and saves a new track order on the server, then locally.
 */
public interface EditTracksModel {
    RealmPlaylist findPlaylistById(String id);

    /**
     * itemsId is the playlist's comma-separated track ids; the result keeps their order.
     */
    List<Track> findTracks(String itemsId);

    void updatePlaylist(RealmPlaylist realmPlaylist, String idTrackList, ObjectCallback<Boolean> callback);

    void updatePlaylistInDB(String id, String idTrackList, ObjectCallback<Boolean> callback);
}
