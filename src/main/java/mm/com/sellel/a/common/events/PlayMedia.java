/*
 * Describes a playback request: a raw list of RealmTrack or Track elements, a start index, an id,
 * a source name and an optional TracksLoader. In offline mode the constructor filters the list
 * down to downloaded items and remaps the start index into that shorter list. Otherwise the inputs
 * are kept as given.
 */
package mm.com.sellel.a.common.events;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.player.loaders.ArtistTracksLoader;
import mm.com.sellel.a.player.loaders.TracksLoader;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

public class PlayMedia {

    private List tracks;
    private int position;
    private String id;
    private String sourceName;

    private TracksLoader loader;

    public PlayMedia(List tracks, int position, String id, String sourceName) {
        init(tracks, position, id, sourceName);
    }

    public PlayMedia(List tracks, int position, String id, String sourceName, TracksLoader loader) {
        this.loader = loader;
        init(tracks, position, id, sourceName);
    }

    private void init(List tracks, int position, String id, String sourceName) {
        if (PreferencesController.getInstance().isOfflineMode()) {
            // The chosen element is taken before filtering so its new index can be found
            // afterwards. List.get throws if position is out of range.
            Object track = tracks.get(position);

            List downloadedTracks = new ArrayList<>();

            for (Object ele : tracks) {
                if (ele != null) {
                    // Only elements whose status equals DOWNLOADED are kept; nulls and elements of
                    // any other type are dropped.
                    if (ele instanceof RealmTrack && ((RealmTrack) ele).getStatus().equals(TrackStatus.DOWNLOADED)) {
                        downloadedTracks.add(ele);
                    }
                    if (ele instanceof Track && ((Track) ele).getTrackStatus().equals(TrackStatus.DOWNLOADED))
                        downloadedTracks.add(ele);
                }
            }
            // indexOf uses equals. If the chosen track was not downloaded it is absent, so -1
            // comes back and playback starts at 0. For example, [A downloaded, B, C downloaded]
            // with position 2 becomes [A, C] with position 1.
            int pos = downloadedTracks.indexOf(track);

            this.tracks = downloadedTracks;
            this.position = pos == -1 ? 0 : pos;
        } else {
            this.tracks = tracks;
            this.position = position;
        }

        this.id = id;
        this.sourceName = sourceName;
    }

    public List getTracks() {
        return tracks;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public TracksLoader getLoader() {
        return loader;
    }

    public void setLoader(ArtistTracksLoader loader) {
        this.loader = loader;
    }
}
