/*
 * Event holding a Bundle of id strings under the TRACK_IDS and PLAYLIST_IDS keys. The no-argument
 * form leaves the bundle empty.
 */
package mm.com.sellel.a.common.events;

import android.os.Bundle;

public class EventStartSync {

    private Bundle bundle = new Bundle();

    public EventStartSync() {
    }

    public EventStartSync(String trackIds) {
        this.bundle.putString("TRACK_IDS", trackIds);
    }

    public EventStartSync(String trackIds, String playlistIds) {
        this.bundle.putString("TRACK_IDS", trackIds);
        this.bundle.putString("PLAYLIST_IDS", playlistIds);
    }

    /**
     * Returns the field itself, so a caller's changes to it show in this event.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
