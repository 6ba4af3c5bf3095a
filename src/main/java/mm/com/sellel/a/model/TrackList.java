/*
 * Wraps a JSON response whose "results" array becomes the tracks and whose "lengh" key carries a
 * count.
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackList {

    @SerializedName("lengh")
    private int lengh;

    @SerializedName("results")
    private List<Track> tracks;

    public int getLengh() {
        return lengh;
    }

    public List<Track> getTracks() {
        return tracks;
    }

}
