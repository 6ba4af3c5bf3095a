/*
 * Implements the search model by passing each request straight to the network repository with the
 * same keyword, page size, offset and callback.
 */
package mm.com.sellel.a.screens.search.artists.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchModel;

public class DefaultArtistsSearchModel implements ArtistsSearchModel {
    private NetworkRepository repository;

    @Inject
    public DefaultArtistsSearchModel(NetworkRepository repository) {
        this.repository = repository;
    }

    @Override
    public void searchArtists(String keyword, int limit, int offset, Callback<List<Track.Artist>> callback) {
        // The callback gets whatever result or error code the repository reports.
        repository.searchArtists(keyword, limit, offset, callback);
    }
}
