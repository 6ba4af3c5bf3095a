/*
 * Receives track-row events: a tap, an add request, and an action-list request by position.
 */
package mm.com.sellel.a.screens.search;

import mm.com.sellel.a.model.Track;

public interface TrackListener {
    void onTrack(Track track);

    void addToPlaylist(Track track);

    void onActionList(int i);
}
