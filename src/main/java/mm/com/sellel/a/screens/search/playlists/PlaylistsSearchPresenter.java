/*
 * Declares the playlist search presenter, which keeps the keyword and the playlists loaded so far,
 * and whose loadPlaylists requests more of them for its view.
 */
package mm.com.sellel.a.screens.search.playlists;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.PlayList;

public interface PlaylistsSearchPresenter extends Presenter<PlaylistsSearchView> {

    void loadPlaylists();

    void setKeyword(String keyword);
    String getKeyword();

    void setPlaylists(List<PlayList> playLists);
    List<PlayList> getPlaylists();

}
