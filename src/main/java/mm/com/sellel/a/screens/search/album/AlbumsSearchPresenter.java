/*
 * Presenter contract for album search: it gets and sets a keyword and an album list, and loads
 * albums on request.
 */
package mm.com.sellel.a.screens.search.album;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Album;

public interface AlbumsSearchPresenter extends Presenter<AlbumsSearchView> {
    void loadAlbums();

    void setKeyword(String keyword);

    void setAlbums(List<Album> albums);

    List<Album> getAlbums();

    String getKeyword();
}
