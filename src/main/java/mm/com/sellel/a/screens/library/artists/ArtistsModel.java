/*
 * Defines the one query the artists screen needs: the artists as an ordered Realm collection.
 */
package mm.com.sellel.a.screens.library.artists;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.model.realm.RealmArtist;

public interface ArtistsModel {
    OrderedRealmCollection<RealmArtist> findAllArtists();
}
