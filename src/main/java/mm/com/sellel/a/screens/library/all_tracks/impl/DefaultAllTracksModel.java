/*
 * Implements AllTracksModel by keeping the DatabaseRepository that Dagger injects; it declares no
 * queries of its own.
 */
package mm.com.sellel.a.screens.library.all_tracks.impl;

import javax.inject.Inject;

import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksModel;

public class DefaultAllTracksModel implements AllTracksModel {

    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultAllTracksModel(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

}
