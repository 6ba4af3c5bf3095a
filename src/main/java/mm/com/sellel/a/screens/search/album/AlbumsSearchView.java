/*
 * View contract that receives album results to show and switches a load-more indicator on or off.
 */
package mm.com.sellel.a.screens.search.album;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.Album;

public interface AlbumsSearchView extends BindView {
    void showAlbums(List<Album> albums);

    void setLoadingMore(boolean value);
}
