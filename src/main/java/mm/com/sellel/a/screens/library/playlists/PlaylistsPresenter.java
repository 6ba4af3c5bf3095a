/*
 * Presenter contract for the playlists screen. It hands the view its data and creates playlists by
 * name.
 */
package mm.com.sellel.a.screens.library.playlists;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.realm.RealmPlaylist;

public interface PlaylistsPresenter extends Presenter<PlaylistsView> {

    OrderedRealmCollection<RealmPlaylist> getData();

    void onCreatePlaylist(String name);
}
