/*
 * Declares the data operations the add-to-playlist screen needs: reading and inserting playlists
 * and tracks in the Realm-backed local store, and asynchronous server calls that report back
 * through an ObjectCallback. Server updates and their local counterparts are separate methods, so
 * the caller must apply the local write itself once the server call succeeds.
 */
package mm.com.sellel.a.screens.add_to_playlist;

import io.realm.OrderedRealmCollection;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.TracksResponse;

public interface AddToPlaylistModel {

    void insertPlaylist(PlayList playlist);

    OrderedRealmCollection<RealmPlaylist> findAllPlaylists();

    void addPlaylistItems(RealmPlaylist playlist, String id, ObjectCallback<Boolean> result);

    void addPlaylistItemsInDB(String playlistId, String id);

    void insertTracks(List<Track> result);

    void getTrackInfo(String ids, ObjectCallback<TracksResponse> result);

    void createPlaylist(String name, boolean isPublic, ObjectCallback<CreatePlaylistResponse> result);
}
