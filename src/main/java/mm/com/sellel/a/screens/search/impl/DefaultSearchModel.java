/*
 * Search model that sends four kinds of search (tracks, albums, artists and playlists) to the
 * network repository. It passes the text, page length, offset and callback through unchanged.
 * Results and errors reach the caller only through that callback. Behaviour shared with other
 * track screens is inherited from CommonDefaultTracksModel, whose repository fields this
 * constructor fills.
 */
package mm.com.sellel.a.screens.search.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.search.SearchModel;

public class DefaultSearchModel extends CommonDefaultTracksModel implements SearchModel {

    /**
     * The constructor assigns fields inherited from CommonDefaultTracksModel, so the base class's
     * track operations use these same two repositories.
     */
    @Inject
    public DefaultSearchModel(
            NetworkRepository networkRepository,
            DatabaseRepository databaseRepository
    ) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    /**
     * Tracks take an ObjectCallback, while the other three searches take a plain Callback; as the
     * presenter shows, the track failure callback also receives an error message.
     */
    @Override
    public void searchTracks(String searchText, int length, int offset, ObjectCallback<List<Track>> callback) {
        // The length and offset are not checked here; DefaultSearchPresenter passes 5 and 0, so
        // each request asks for the first five matches.
        networkRepository.searchTracks(
                searchText, length, offset, callback
        );
    }

    @Override
    public void searchAlbums(String searchText, int length, int offset, Callback<List<Album>> callback) {
        networkRepository.searchAlbums(
                searchText, length, offset, callback
        );
    }

    @Override
    public void searchArtists(String searchText, int length, int offset, Callback<List<Track.Artist>> callback) {
        networkRepository.searchArtists(
                searchText, length, offset, callback
        );
    }

    @Override
    public void searchPlaylists(String searchText, int length, int offset, Callback<List<PlayList>> callback) {
        networkRepository.searchPlaylists(
                searchText, length, offset, callback
        );
    }

}
