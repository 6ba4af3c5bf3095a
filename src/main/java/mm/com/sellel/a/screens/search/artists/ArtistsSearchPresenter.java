/*
 * Holds the search keyword and the gathered artists, seeds them from a start list and loads more
 * pages.
 */
package mm.com.sellel.a.screens.search.artists;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Track;

public interface ArtistsSearchPresenter extends Presenter<ArtistsSearchView> {
    void setKeyword(String keyword);

    String getKeyword();

    void setStartArtists(List<Track.Artist> startArtists);

    List<Track.Artist> getArtists();

    void loadArtists();
}
