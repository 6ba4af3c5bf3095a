/*
 * Presenter contract for the artist "more" screen. The artist id is set first; album and track
 * pages are then requested without arguments, and the lists and a tracks loader are exposed for
 * the view.
 */
package mm.com.sellel.a.screens.artist.more;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.ArtistTracksLoader;

public interface ArtistMorePresenter extends CommonTrackPresenter<ArtistMoreView> {
    void setId(String id);
    void getArtistsAlbums();
    void getArtistsTracks();
    List<Album> getAlbums();
    List<Track> getTracks();
    ArtistTracksLoader getTracksLoader();
}
