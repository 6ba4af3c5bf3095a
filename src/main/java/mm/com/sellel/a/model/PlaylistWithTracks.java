/*
 * Extends a GeneralItem with its tracks and a separate string of track ids, both filled afterwards
 * by the setters.
 */
package mm.com.sellel.a.model;

import java.io.Serializable;
import java.util.List;

public class PlaylistWithTracks extends GeneralItem implements Serializable  {

    private List<Track> tracks;
    private String tracksIds;


    /**
     * Copies type, id and names into the inherited fields, and stores the item's background image
     * as image; tracks and tracksIds remain null until they are set.
     */
    public PlaylistWithTracks(GeneralItem generalItem) {
        super();
        this.type = generalItem.getType();
        this.id = generalItem.getId();
        this.names = generalItem.getNames();
        this.image = generalItem.getBackgroundImage();
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracksIds(String tracksIds) {
        this.tracksIds = tracksIds;
    }

    public String getTracksIds() {
        return tracksIds;
    }
}
