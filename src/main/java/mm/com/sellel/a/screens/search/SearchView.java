/*
 * Callbacks a search screen implements so a presenter can pass it each result list, one method per
 * kind, or signal an empty outcome.
 */
package mm.com.sellel.a.screens.search;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;

public interface SearchView extends CommonTracksView {
    void showTracks(List<Track> data);

    void showAlbums(List<Album> data);

    void showArtists(List<Track.Artist> data);

    void showPlaylists(List<PlayList> data);

    void showNoResults();
}
