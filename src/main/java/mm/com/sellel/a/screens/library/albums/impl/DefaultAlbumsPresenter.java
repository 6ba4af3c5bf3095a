/*
 * Presenter for the albums list: a BasePresenter bound to AlbumsView that serves the fragment's
 * adapter data straight from its AlbumsModel.
 */
package mm.com.sellel.a.screens.library.albums.impl;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.realm.RealmAlbum;
import mm.com.sellel.a.screens.library.albums.AlbumsModel;
import mm.com.sellel.a.screens.library.albums.AlbumsPresenter;
import mm.com.sellel.a.screens.library.albums.AlbumsView;

public class DefaultAlbumsPresenter extends BasePresenter<AlbumsView> implements AlbumsPresenter {

    AlbumsModel model;

    public DefaultAlbumsPresenter(AlbumsModel model) {
        this.model = model;
    }

    @Override
    public OrderedRealmCollection<RealmAlbum> getData() {
        // Each call queries the model again; the presenter keeps no copy of the collection.
        return model.findAllAlbums();
    }

}
