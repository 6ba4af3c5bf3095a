/*
 * Callback-based data source for the playlists screen: one call loads playlists for a locale, the
 * other loads tracks for a playlist id.
 */
package mm.com.sellel.a.screens.playlists;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;

public interface PlayListsModel {

    void getPlaylists(String locale, Callback<List<PlayList>> callback);

    void getPlaylistsTracks(String id, Callback<List<Track>> callback);

}
