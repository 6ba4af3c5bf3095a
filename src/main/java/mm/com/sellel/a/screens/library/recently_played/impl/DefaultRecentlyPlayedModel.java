/*
 * Supplies the recently-played list to the presenter by passing each request to the database
 * repository, which is injected through the constructor and kept for the object's lifetime.
 */
package mm.com.sellel.a.screens.library.recently_played.impl;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedModel;

public class DefaultRecentlyPlayedModel implements RecentlyPlayedModel {

    private final DatabaseRepository databaseRepository;


    @Inject
    public DefaultRecentlyPlayedModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public OrderedRealmCollection<RealmRecentlyPlayed> findAllRecentlyPlayed() {
        // Returns the repository's collection directly, with no filtering or sorting added here.
        return databaseRepository.findAllRecentlyPlayed();
    }

}
