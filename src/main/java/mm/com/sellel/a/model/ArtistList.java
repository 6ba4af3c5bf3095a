/*
 * Wraps a Gson-parsed page of artists: lengh as sent, and the results array read as Track.Artist
 * items.
 */
package mm.com.sellel.a.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistList {
    @SerializedName("lengh")
    private int lengh;
    @SerializedName("results")
    private List<Track.Artist> artists;

    public int getLengh() {
        return lengh;
    }

    public List<Track.Artist> getArtists() {
        return artists;
    }
}
