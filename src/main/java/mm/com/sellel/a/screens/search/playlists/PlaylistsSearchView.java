/*
 * Declares what the playlist search presenter calls on its view: adding a page of playlists and
 * switching the load-more indicator.
 */
package mm.com.sellel.a.screens.search.playlists;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.PlayList;

public interface PlaylistsSearchView extends BindView {

    void showPlaylists(List<PlayList> playlists);

    void setLoadingMore(boolean value);

}
