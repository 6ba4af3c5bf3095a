/*
 * Supplies the album list for the library albums screen by forwarding each request to the
 * DatabaseRepository that Dagger passes to the constructor.
 */
package mm.com.sellel.a.screens.library.albums.impl;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import mm.com.sellel.a.model.realm.RealmAlbum;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.screens.library.albums.AlbumsModel;

public class DefaultAlbumsModel implements AlbumsModel {

    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultAlbumsModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public OrderedRealmCollection<RealmAlbum> findAllAlbums() {
        // Returns the repository's collection as it is, with no filtering or sorting added here.
        return databaseRepository.findAllAlbums();
    }
}
