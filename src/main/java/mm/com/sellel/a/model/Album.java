/*
 * Holds one album as parsed by Gson from JSON, keyed by the SerializedName values, with read-only
 * getters. Title and artist name never come back null, and getArtistIds flattens the artist list
 * into one string.
 */
package mm.com.sellel.a.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Album implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("pid")
    private String pid;
    @SerializedName("icpn")
    private String icpn;
    @SerializedName("title")
    private Names title;
    @SerializedName("artistName")
    private Names artistName;
    /**
     * Left null when the JSON has no artists key; getArtistIds tolerates that.
     */
    @SerializedName("artists")
    private List<Track.Artist> artists = null;
    @SerializedName("genres")
    private List<String> genres = null;
    @SerializedName("flags")
    private List<String> flags = null;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("pline")
    private Names pline;
    @SerializedName("label")
    private String label;
    @SerializedName("tracks")
    private Integer tracks;
    @SerializedName("discs")
    private Integer discs;
    @SerializedName("regions")
    private List<String> regions = null;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }

    public String getIcpn() {
        return icpn;
    }

    /**
     * Returns a placeholder Names built from an empty string when absent, so callers need no null
     * check; the field itself stays null.
     */
    public Names getTitle() {
        if (title ==null) {
            return new Names("");
        }

        return title;
    }

    public Names getArtistName() {
        if (artistName ==null) {
            return new Names("");
        }

        return artistName;
    }

    public List<Track.Artist> getArtists() {
        return artists;
    }

    /**
     * Joins each artist's id with ", ", so ids a1 and b2 give "a1, b2"; a null or empty list gives
     * an empty string.
     */
    public String getArtistIds() {
        List<String> tmp = new ArrayList<>();

        if (artists != null) {
            for (Track.Artist artist : artists) {
                tmp.add(artist.getId());
            }
        }

        return TextUtils.join(", ", tmp);
    }

    public List<String> getGenres() {
        return genres;
    }

    public List<String> getFlags() {
        return flags;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Names getPline() {
        return pline;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Boxed, so null when the key is missing rather than zero; the same holds for discs.
     */
    public Integer getTracks() {
        return tracks;
    }

    public Integer getDiscs() {
        return discs;
    }

    public List<String> getRegions() {
        return regions;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
