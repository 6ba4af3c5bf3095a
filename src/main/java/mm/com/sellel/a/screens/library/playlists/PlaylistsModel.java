/*
 * Model contract for the playlists screen: it reads the stored playlists, stores a playlist, and
 * asks for a new playlist to be created.
 */
package mm.com.sellel.a.screens.library.playlists;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;

public interface PlaylistsModel {

    OrderedRealmCollection<RealmPlaylist> findAllPlaylists();

    void insertPlaylist(PlayList playList);

    /**
     * The outcome arrives through the callback instead of a return value.
     */
    void createPlaylist(String playlistName, boolean isShared, ObjectCallback<CreatePlaylistResponse> callback);

}
