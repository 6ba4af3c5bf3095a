/*
 * Data contract for the playlist screen. Remote-style operations for info, tracks, followers,
 * follow state, renaming, privacy and removal report back through Callback or ObjectCallback
 * rather than return values. Separate synchronous methods read and write the locally stored Realm
 * playlist and record recently played items. It extends CommonTracksModel, so implementations also
 * carry its shared track operations.
 */
package mm.com.sellel.a.screens.playlist;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.TracksResponse;

public interface PlaylistModel extends CommonTracksModel {

    void getInfo(String id, Callback<List<PlayList>> callback);

    void getTracks(String id, ObjectCallback<TracksResponse> callback);

    void removePlaylist(String id, ObjectCallback<Boolean> callback);

    void getNumberOfFollowers(String id, ObjectCallback<Integer> callback);

    void putFollow(String id, String userId, ObjectCallback<Boolean> callback);

    void checkFollowStatus(String id, String userId, ObjectCallback<Boolean> callback);

    void deleteFollow(String id, String userId, ObjectCallback<Boolean> callback);

    void onRenamePlaylist(String id, final String name, ObjectCallback<Boolean> callback);

    void updatePlaylistPrivacy(String id, boolean isPublic, ObjectCallback<Boolean> callback);

    /**
     * Returns the stored playlist directly instead of through a callback, unlike the lookups
     * above.
     */
    RealmPlaylist findPlaylistById(String id);

    List<Track> findTracks(String id);

    void insertRecentlyPlayed(Object object, String type);

    /**
     * Local counterpart of onRenamePlaylist; nothing here links the two, so keeping both copies in
     * step means calling each.
     */
    void onRenamePlaylistInDB(String id, String name);

    void updatePlaylistPrivacyInDB(String id, boolean isPublic);

    void removePlaylistFromDB(String id);
}
