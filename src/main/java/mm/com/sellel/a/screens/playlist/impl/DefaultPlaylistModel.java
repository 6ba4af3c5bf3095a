/*
 * Serves the playlist screen's data requests by passing each one to one of two repositories.
 * Remote operations go to the network repository, with the caller's callback passed through
 * unchanged: info, tracks, follower count, follow status, follow and unfollow, privacy, rename and
 * remove. Local reads and writes go to the database repository. Nothing is cached or transformed
 * here, and the only check is the null check in insertRecentlyPlayed. A caller that changes
 * something on the server must also make the matching database call itself, because no method here
 * does both.
 */
package mm.com.sellel.a.screens.playlist.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.playlist.PlaylistModel;

public class DefaultPlaylistModel extends CommonDefaultTracksModel implements PlaylistModel {

    @Inject
    public DefaultPlaylistModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        // Repository fields are inherited from CommonDefaultTracksModel
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public void getInfo(String id, Callback<List<PlayList>> callback) {
        // The callback receives a list, even though it is looked up by a single id.
        networkRepository.getPlaylists(id, callback);
    }

    @Override
    public void getTracks(String id, ObjectCallback<TracksResponse> callback) {
        networkRepository.getTracks(id, callback);
    }

    @Override
    public void getNumberOfFollowers(String id, ObjectCallback<Integer> callback) {
        networkRepository.getNumberOfFollowers(id, callback);
    }

    @Override
    public void checkFollowStatus(String userId, String playListId, ObjectCallback<Boolean> callback) {
        networkRepository.checkFollowStatus(userId, playListId, callback);
    }

    @Override
    public void deleteFollow(String userId, String playListId, ObjectCallback<Boolean> callback) {
        networkRepository.deleteFollow(userId, playListId, callback);
    }

    @Override
    public void putFollow(String userId, String playListId, ObjectCallback<Boolean> callback) {
        networkRepository.putFollow(userId, playListId, callback);
    }

    @Override
    public void insertRecentlyPlayed(Object item, String id) {
        // A null item is ignored silently, so a caller can pass a playlist that has not loaded yet
        // without an error.
        if (item != null) {
            databaseRepository.insertRecentlyPlayed(item, id);
        }
    }

    @Override
    public RealmPlaylist findPlaylistById(String id) {
        return databaseRepository.findPlaylistById(id);
    }

    @Override
    public void updatePlaylistPrivacyInDB(String id, boolean isPrivacy) {
        // Changes only the local record; the network variant below never touches the database.
        databaseRepository.updatePlaylistPrivacy(id, isPrivacy);
    }

    @Override
    public void updatePlaylistPrivacy(String id, boolean isPrivacy, ObjectCallback<Boolean> callback) {
        networkRepository.updatePlaylistPrivacy(id, isPrivacy, callback);
    }

    @Override
    public void removePlaylist(String id, ObjectCallback<Boolean> callback) {
        networkRepository.removePlaylist(id, callback);
    }

    @Override
    public void onRenamePlaylist(String id, String name, ObjectCallback<Boolean> callback) {
        // Only the server is renamed; onRenamePlaylistInDB must be called separately to keep the
        // local copy in step.
        networkRepository.renamePlaylist(id, name, callback);
    }

    @Override
    public void onRenamePlaylistInDB(String id, String name) {
        databaseRepository.renamePlaylist(id, name);
    }

    @Override
    public void removePlaylistFromDB(String id) {
        // Deletes the local record only; removePlaylist handles the server side.
        databaseRepository.removePlaylist(id);
    }

    @Override
    public List<Track> findTracks(String id) {
        // Runs synchronously and returns the tracks stored locally for the given playlist id.
        return databaseRepository.findTracks(id);
    }
}
