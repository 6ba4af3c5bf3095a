package mm.com.sellel.a.screens.library.albums;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.realm.RealmAlbum;

/**
 * Contains methods that albumsPresenter must implement to be controlled by {@link AlbumsView}
 */
public interface AlbumsPresenter extends Presenter<AlbumsView> {
    /**
     * Returns the Realm collection that backs the albums list.
     */
    OrderedRealmCollection<RealmAlbum> getData();
}
