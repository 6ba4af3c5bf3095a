/*
 * Callbacks the presenter uses to push artist details, follow state and the track and album lists
 * into the screen.
 */
package mm.com.sellel.a.screens.artist;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;

public interface ArtistView extends CommonTracksView {

    void setArtistInfo(Track.Artist artist);

    /**
     * When showToast is true, the fragment also shows a followed or unfollowed toast.
     */
    void setFollow(boolean follow, boolean showToast);

    void addTracks(int countTracks, List<Track> tracks);

    void addAlbums(List<Album> albums);

}
