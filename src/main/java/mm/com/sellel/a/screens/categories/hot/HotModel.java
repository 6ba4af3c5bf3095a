/*
 * Data source contract for the hot screen: playlists for a category id and tracks for a playlist
 * id, each handed to a Callback instead of returned.
 */
package mm.com.sellel.a.screens.categories.hot;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;

public interface HotModel {

    void getHotPlaylists(String categoryId, Callback<List<PlayList>> callback);

    void getHotPlaylistsTracks(String playlistId, Callback<List<Track>> callback);

}
