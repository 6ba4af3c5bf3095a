/*
 * Answers the artists query by handing it to the injected DatabaseRepository and returning its
 * collection directly.
 */
package mm.com.sellel.a.screens.library.artists.impl;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.screens.library.artists.ArtistsModel;

public class DefaultArtistsModel implements ArtistsModel {

    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultArtistsModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public OrderedRealmCollection<RealmArtist> findAllArtists() {
        // No filtering or sorting is done here, so the order is the one the repository returns.
        return databaseRepository.findAllArtists();
    }
}
