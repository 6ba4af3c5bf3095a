/*
 * Runs a four-part search over artists, tracks, albums and playlists, then shows the combined
 * result once every part has reported. searchAll bumps a generation counter, resets the section
 * count, empties the lists and fires four model requests. Each callback compares the generation it
 * captured with the current one and ignores itself if a newer search has started. Each success
 * appends items and each non-cancelled failure still counts as a section. When the count reaches
 * four, the view gets either showNoResults or all four lists. Getters return the live lists, and
 * the tracks are also handed to the inherited dataSetChanged.
 */
package mm.com.sellel.a.screens.search.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.SearchTracksLoader;
import mm.com.sellel.a.player.loaders.TracksLoader;
import mm.com.sellel.a.screens.search.SearchModel;
import mm.com.sellel.a.screens.search.SearchPresenter;
import mm.com.sellel.a.screens.search.SearchView;

public class DefaultSearchPresenter
        extends CommonTrackBasePresenter<SearchView>
        implements SearchPresenter {

    /**
     * Must equal the number of search calls made in searchAll, because checkResults acts only when
     * resultSections reaches exactly this value.
     */
    private final static int DEFAULT_SECTIONS_COUNT = 4;
    private final static int DEFAULT_SEARCH_OFFSET = 0;
    /**
     * Passed as the length of every section request, with offset 0, so each section shows at most
     * the first page.
     */
    private final static int DEFAULT_SEARCH_LENGTH = 5;


    /**
     * Number of sections that have reported for the current generation; searchAll resets it to 0.
     */
    private volatile int resultSections = 0;
    /**
     * Incremented by each searchAll; callbacks compare the value they captured against it to drop
     * results from older searches.
     */
    private volatile int searchGeneration = 0;
    private String lastKeyword = "";
    /**
     * Changed only through setLastSearchText and never by searchAll, unlike lastKeyword.
     */
    private String lastSearchText = "";
    private SearchModel searchModel;
    /**
     * Built over the same model; searchAll gives it each new keyword so track loading follows the
     * current search.
     */
    private SearchTracksLoader loader;
    private List<Track.Artist> artists = new ArrayList<>();
    private List<Track> tracks = new ArrayList<>();
    private List<Album> albums = new ArrayList<>();
    private List<PlayList> playlists = new ArrayList<>();

    public DefaultSearchPresenter(SearchModel searchModel) {
        this.searchModel = searchModel;
        loader = new SearchTracksLoader(this.searchModel);
    }

    @Override
    public void searchTracks(String keyword) {
        // The value is captured before the request is sent. Example: searchAll("a") runs with
        // generation 1, then searchAll("ab") with generation 2. The late replies for "a" carry 1,
        // which is not 2, so they touch neither the lists nor the counter.
        final int generation = searchGeneration;
        searchModel.searchTracks(keyword, DEFAULT_SEARCH_LENGTH, DEFAULT_SEARCH_OFFSET, new ObjectCallback<List<Track>>() {
            @Override
            public void onSuccess(List<Track> object) {
                if (generation != searchGeneration) {
                    return;
                }
                tracks.addAll(object);
                // Only the track list goes to the inherited dataSetChanged, and this happens
                // before the section is counted, so the base already holds the tracks when the
                // view may be shown.
                dataSetChanged(tracks);
                newSearchComplete();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A cancelled call is not counted, so the counter stays below four and nothing is
                // shown for this search.
                if (generation == searchGeneration && errorCode != ResponseCode.ERROR_CANCELED) {
                    newSearchComplete();
                }
            }
        });
    }

    @Override
    public void searchAlbums(String keyword) {
        final int generation = searchGeneration;
        searchModel.searchAlbums(keyword, DEFAULT_SEARCH_LENGTH, DEFAULT_SEARCH_OFFSET, new Callback<List<Album>>() {
            @Override
            public void onSuccess(List<Album> object) {
                if (generation != searchGeneration) {
                    return;
                }
                // Albums are only stored, not sent to dataSetChanged; the view receives them in
                // checkResults.
                albums.addAll(object);
                newSearchComplete();
            }

            @Override
            public void onFailure(int errorCode) {
                if (generation == searchGeneration && errorCode != ResponseCode.ERROR_CANCELED) {
                    newSearchComplete();
                }
            }
        });
    }

    @Override
    public void searchArtists(String keyword) {
        final int generation = searchGeneration;
        searchModel.searchArtists(keyword, DEFAULT_SEARCH_LENGTH, DEFAULT_SEARCH_OFFSET, new Callback<List<Track.Artist>>() {
            @Override
            public void onSuccess(List<Track.Artist> object) {
                if (generation != searchGeneration) {
                    return;
                }
                // An empty reply still counts as a finished section, so a search with no artists
                // does not block the others from being shown.
                artists.addAll(object);
                newSearchComplete();
            }

            @Override
            public void onFailure(int errorCode) {
                if (generation == searchGeneration && errorCode != ResponseCode.ERROR_CANCELED) {
                    newSearchComplete();
                }
            }
        });
    }

    @Override
    public void searchPlaylists(String keyword) {
        final int generation = searchGeneration;
        searchModel.searchPlaylists(keyword, DEFAULT_SEARCH_LENGTH, DEFAULT_SEARCH_OFFSET, new Callback<List<PlayList>>() {
            @Override
            public void onSuccess(List<PlayList> object) {
                if (generation != searchGeneration) {
                    return;
                }
                // Playlists follow the same steps as albums: append, then count the section.
                playlists.addAll(object);
                newSearchComplete();
            }

            @Override
            public void onFailure(int errorCode) {
                if (generation == searchGeneration && errorCode != ResponseCode.ERROR_CANCELED) {
                    newSearchComplete();
                }
            }
        });
    }

    @Override
    public void searchAll(String keyword) {
        lastKeyword = keyword;
        loader.setKeyword(keyword);
        // The generation is raised before the lists are cleared and before any request goes out,
        // so the four new callbacks capture the new value and every reply still pending for the
        // old search is dropped.
        searchGeneration++;
        resultSections = 0;
        // The lists are cleared in place, so references already handed out by the getters see them
        // empty.
        clearAll();
        searchArtists(keyword);
        searchTracks(keyword);
        searchAlbums(keyword);
        searchPlaylists(keyword);
    }

    @Override
    public void clearAll() {
        artists.clear();
        albums.clear();
        tracks.clear();
        playlists.clear();
    }

    @Override
    public TracksLoader getLoader() {
        return loader;
    }

    @Override
    public String getLastKeyword() {
        return lastKeyword;
    }

    @Override
    public List<Track.Artist> getArtists() {
        return artists;
    }

    /**
     * Each read pushes the track list to the inherited dataSetChanged before returning it.
     */
    @Override
    public List<Track> getTracks() {
        dataSetChanged(tracks);
        return tracks;
    }

    @Override
    public List<Album> getAlbums() {
        return albums;
    }

    @Override
    public List<PlayList> getPlaylists() {
        return playlists;
    }

    @Override
    public void setLastSearchText(String lastSearchText) {
        this.lastSearchText = lastSearchText;
    }

    @Override
    public String getLastSearchText() {
        return lastSearchText;
    }

    /**
     * Returns the first artist whose getId() equals id, or null if none matches; the list is never
     * null here, since it is final in practice and only cleared.
     */
    @Override
    public Track.Artist getArtist(String id) {
        if (artists != null) {
            for (Track.Artist artist : artists) {
                if (artist.getId().equals(id)) {
                    return artist;
                }
            }
        }
        return null;
    }

    @Override
    public Album getAlbum(String id) {
        if (albums != null) {
            for (Album album : albums) {
                if (album.getId().equals(id)) {
                    return album;
                }
            }
        }
        return null;
    }

    /**
     * Each section calls this once at most per generation, either from a success or from a failure
     * that was not cancelled.
     */
    private void newSearchComplete() {
        resultSections++;
        checkResults();
    }

    private void checkResults() {
        // The view is updated only when the count equals four; if no view is attached at that
        // moment, these results are not shown later by this method.
        if (resultSections == DEFAULT_SECTIONS_COUNT && view() != null) {
            // No-results is shown only when all four lists are empty. For example, 0 artists and 2
            // tracks still calls all four show methods, including the ones for empty lists.
            if (artists.size() == 0 &&
                    tracks.size() == 0 &&
                    albums.size() == 0 &&
                    playlists.size() == 0) {
                view().showNoResults();
            } else {
                view().showArtists(artists);
                view().showTracks(tracks);
                view().showAlbums(albums);
                view().showPlaylists(playlists);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The base receives the tracks even when no view is attached; only the view notification
        // depends on attachment.
        dataSetChanged(tracks);
        if (isViewAttached()) {
            view().notifyDataSetChanged();
        }
    }

    @Override
    protected CommonTracksModel getModel() {
        // Gives the track base class the search model, which is also a CommonTracksModel.
        return searchModel;
    }
}
