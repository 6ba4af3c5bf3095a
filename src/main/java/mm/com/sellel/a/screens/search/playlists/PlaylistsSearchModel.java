/*
 * Declares the asynchronous playlist search for keyword, with len and offset as paging values and
 * results delivered through callback.
 */
package mm.com.sellel.a.screens.search.playlists;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.PlayList;

public interface PlaylistsSearchModel {

    void searchPlaylists(String keyword, int len, int offset, Callback<List<PlayList>> callback);

}
