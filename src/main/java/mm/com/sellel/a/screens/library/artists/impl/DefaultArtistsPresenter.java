/*
 * Artists presenter that passes data requests straight to its model.
 */
package mm.com.sellel.a.screens.library.artists.impl;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.screens.library.artists.ArtistsModel;
import mm.com.sellel.a.screens.library.artists.ArtistsPresenter;
import mm.com.sellel.a.screens.library.artists.ArtistsView;

public class DefaultArtistsPresenter extends BasePresenter<ArtistsView> implements ArtistsPresenter {

    /**
     * Package-private and set only by the constructor.
     */
    ArtistsModel model;

    public DefaultArtistsPresenter(ArtistsModel model) {
        this.model = model;
    }

    @Override
    public OrderedRealmCollection<RealmArtist> getData() {
        // Each call runs the model query again, because the collection is not kept in the
        // presenter.
        return model.findAllArtists();
    }
}
