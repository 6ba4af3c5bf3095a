/*
 * Presenter contract for the artists screen, tied to ArtistsView, that exposes the artist
 * collection the list adapter shows.
 */
package mm.com.sellel.a.screens.library.artists;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.realm.RealmArtist;

public interface ArtistsPresenter extends Presenter<ArtistsView> {

    OrderedRealmCollection<RealmArtist> getData();
}
