/*
 * Data-source contract that fetches one page, of a given size, of albums matching a keyword and
 * reports them through a callback.
 */
package mm.com.sellel.a.screens.search.album;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.Album;

public interface AlbumsSearchModel {
    void searchAlbums(String keyword, int page, int size, Callback<List<Album>> callback);
}
