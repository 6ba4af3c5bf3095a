/*
 * View callbacks the artist "more" presenter uses to redraw albums or add newly loaded tracks.
 */
package mm.com.sellel.a.screens.artist.more;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Track;

public interface ArtistMoreView extends CommonTracksView {
    void notifyDataSetChangedAlbums();
    void notifyDataSetChangedTracks(List<Track> tracks);
}
