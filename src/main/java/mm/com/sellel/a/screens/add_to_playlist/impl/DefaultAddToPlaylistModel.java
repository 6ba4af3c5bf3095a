/*
 * Implements the screen's model by forwarding each call to one of two injected repositories:
 * server requests go to NetworkRepository, and local playlist and track storage goes to
 * DatabaseRepository. Its only logic of its own is building the full item list that is sent when
 * tracks are added to a playlist.
 */
package mm.com.sellel.a.screens.add_to_playlist.impl;

import android.text.TextUtils;

import io.realm.OrderedRealmCollection;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistModel;

public class DefaultAddToPlaylistModel implements AddToPlaylistModel {

    private final NetworkRepository networkRepository;
    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultAddToPlaylistModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }


    @Override
    public void createPlaylist(String name, boolean isPublic, ObjectCallback<CreatePlaylistResponse> callback) {
        networkRepository.createPlaylist(name, isPublic, callback);
    }

    @Override
    public void getTrackInfo(String ids, ObjectCallback<TracksResponse> callback) {
        networkRepository.getTracks(ids, callback);
    }

    @Override
    public void insertTracks(List<Track> result) {
        databaseRepository.insertTracks(result);
    }

    @Override
    public void addPlaylistItems(RealmPlaylist playlist, String ids, ObjectCallback<Boolean> callback) {
        // The server receives the playlist's complete item list rather than only the new ids.
        // Stored items "1,2" plus ids "3" give "1,2,3", and an empty or null stored list gives "3"
        // alone. The local copy is not touched here; addPlaylistItemsInDB updates it separately.
        String items = !TextUtils.isEmpty(playlist.getItems()) ? playlist.getItems() + "," + ids : ids;
        networkRepository.updatePlaylistItems(playlist.getPlaylistID(), items, callback);
    }

    @Override
    public void addPlaylistItemsInDB(String playlistId, String id) {
        databaseRepository.addPlaylistItems(playlistId, id);
    }

    @Override
    public OrderedRealmCollection<RealmPlaylist> findAllPlaylists() {
        return databaseRepository.findAllPlaylists();
    }

    @Override
    public void insertPlaylist(PlayList playlist) {
        databaseRepository.insertPlaylist(playlist);
    }

}
