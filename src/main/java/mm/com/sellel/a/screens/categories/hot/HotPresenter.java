/*
 * Presenter contract for the hot screen: it receives the category, loads tracks, and exposes
 * sections as SubMenu keys mapped to playlists with tracks.
 */
package mm.com.sellel.a.screens.categories.hot;

import java.util.List;
import java.util.Map;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PlaylistWithTracks;

public interface HotPresenter extends Presenter<HotView> {

    void setCategory(Home.Category category);

    void loadTracks();

    Map<Home.SubMenu, List<PlaylistWithTracks>> getItems();
}
