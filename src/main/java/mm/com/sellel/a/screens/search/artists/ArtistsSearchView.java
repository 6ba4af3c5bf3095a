/*
 * Lets the presenter append found artists to the screen and switch its load-more spinner on or
 * off.
 */
package mm.com.sellel.a.screens.search.artists;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.Track;

public interface ArtistsSearchView extends BindView {
    void showArtists(List<Track.Artist> artists);

    void setLoadingMore(boolean value);
}
