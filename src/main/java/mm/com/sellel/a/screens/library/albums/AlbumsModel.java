/*
 * Model contract for the albums screen; it returns all albums as an ordered Realm collection.
 */
package mm.com.sellel.a.screens.library.albums;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.model.realm.RealmAlbum;

public interface AlbumsModel {
    OrderedRealmCollection<RealmAlbum> findAllAlbums();
}
