/*
 * Keeps the keyword and every artist shown so far, and fetches further pages from the model, using
 * the count of held artists as the offset. Each successful page is added to the held list and
 * passed to the view; a failure only stops the view's loading indicator.
 */
package mm.com.sellel.a.screens.search.artists.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchModel;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchPresenter;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchView;

public class DefaultArtistsSearchPresenter extends BasePresenter<ArtistsSearchView>
        implements ArtistsSearchPresenter {

    private ArtistsSearchModel artistsSearchModel;
    private int DEFAULT_SEARCH_LENGTH = 10;

    private List<Track.Artist> artistsList = new ArrayList<>();
    private String keyword;

    public DefaultArtistsSearchPresenter(ArtistsSearchModel artistsSearchModel) {
        this.artistsSearchModel = artistsSearchModel;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setStartArtists(List<Track.Artist> startArtists) {
        // Adds to any artists already held instead of replacing them.
        artistsList.addAll(startArtists);
    }

    @Override
    public List<Track.Artist> getArtists() {
        // Returns the held list itself, so callers see later pages added to it.
        return artistsList;
    }

    @Override
    public void loadArtists() {
        // The offset is the number of artists held: for example, 10 start artists plus one loaded
        // page of 10 give offset 20 for the next request of 10.
        artistsSearchModel.searchArtists(keyword, DEFAULT_SEARCH_LENGTH, artistsList.size(),
                new Callback<List<Track.Artist>>() {
                    @Override
                    public void onSuccess(List<Track.Artist> response) {
                        // If the view is gone, the page is dropped without being stored, so the
                        // next load asks for the same offset again.
                        if (view() == null || response == null) return;

                        artistsList.addAll(response);
                        view().showArtists(response);
                    }

                    @Override
                    public void onFailure(int errCode) {
                        if (view() != null) {
                            // Only the spinner is reset; the load-more listener stays, so
                            // scrolling to the end can retry.
                            view().setLoadingMore(false);
                        }
                    }
                });
    }
}
