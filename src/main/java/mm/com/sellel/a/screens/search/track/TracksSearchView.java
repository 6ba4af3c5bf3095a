/*
 * View contract for track search: it adds a batch of tracks to the list and toggles the list's
 * load-more indicator.
 */
package mm.com.sellel.a.screens.search.track;

import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTracksView;
import mm.com.sellel.a.model.Track;

public interface TracksSearchView extends CommonTracksView {

    void showTracks(List<Track> tracks);

    void setLoadingMore(boolean value);

}
