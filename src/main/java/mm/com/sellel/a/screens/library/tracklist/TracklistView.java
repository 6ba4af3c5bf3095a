/*
 * View contract for a track list that adds nothing beyond the shared track view.
 */
package mm.com.sellel.a.screens.library.tracklist;

import mm.com.sellel.a.common.tracks.CommonTracksView;

public interface TracklistView extends CommonTracksView {



}
