/*
 * Presenter contract for the screen: it supplies the playlist collection, adds comma-separated
 * track ids to a chosen playlist, and creates a playlist by name.
 */
package mm.com.sellel.a.screens.add_to_playlist;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.realm.RealmPlaylist;

public interface AddToPlaylistPresenter extends Presenter<AddToPlaylistView>  {

    OrderedRealmCollection<RealmPlaylist> getData();

    void addPlaylistItems(RealmPlaylist playlist, String id);

    void onCreatePlaylist(String name);
}
