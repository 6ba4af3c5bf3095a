/*
 * Models a playlist either read from JSON through the Gson key annotations, created locally from a
 * name and id, or rebuilt from a stored RealmPlaylist. The comma-separated items string is the
 * shared state: getItems and getTotalTrack both derive their answers from it. Cover art comes from
 * backgroundImage when that is set, and falls back to coverArtURL otherwise.
 */
package mm.com.sellel.a.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mm.com.sellel.a.model.realm.RealmPlaylist;

public class PlayList implements Serializable {

    @SerializedName("playlistID")
    private String playlistID;

    @SerializedName("numberOfSubscribers")
    private int numberOfSubscribers;

    /**
     * Comma-separated string whose entries getTotalTrack counts; it can be null when built from
     * JSON, so read it through getItems.
     */
    @SerializedName("items")
    private String items;

    /**
     * Builds a new local playlist with no entries, zero subscribers, shared set to "N" and a
     * last-modified stamp of the current time.
     */
    public PlayList(String name, String playlistID) {
        this.playlistID = playlistID;


        this.items = "";

        // The pattern gives the date, a literal T, the time, a dot and then a numeric zone offset
        // such as +0000, formatted in the US locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.Z", Locale.US);
        Date date = Calendar.getInstance().getTime();
        this.lastModifyDateTime = dateFormat.format(date);

        this.name = name;

        this.numberOfSubscribers = 0;

        this.shared = "N";
        isLocal = true;
    }

    /**
     * Copies only the stored fields, so lastModifyDateTime, shared and the other JSON-only fields
     * stay null.
     */
    public PlayList(RealmPlaylist realmPlaylist) {
        name = realmPlaylist.getName();
        memberName = realmPlaylist.getMemberName();
        playlistID = realmPlaylist.getPlaylistID();
        coverArtURL = realmPlaylist.getCoverArtURL();
        numberOfSubscribers = realmPlaylist.getNumberOfSubscribers();
        items = realmPlaylist.getItems();
        isLocal = true;
    }

    public String getCoverArtURL() {
        // A non-empty backgroundImage wins; otherwise coverArtURL is returned, which may itself be
        // null.
        return TextUtils.isEmpty(backgroundImage) ? coverArtURL : backgroundImage;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getGenres() {
        return genres;
    }

    public String getItems() {
        // Never returns null, so callers can split or append without a null check.
        return TextUtils.isEmpty(items) ? "" : items;
    }

    public String getLastModifyDateTime() {
        return lastModifyDateTime;
    }

    public String getName() {
        return name;
    }

    public Integer getOwner() {
        return owner;
    }

    public Integer getRating() {
        return rating;
    }

    public String getShared() {
        return shared;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPlaylistID() {
        return playlistID;
    }

    public String getMusicLanguage() {
        return musicLanguage;
    }

    public Integer getTotalTrack() {
        // Counts comma-separated entries, e.g. "a,b,c" gives 3; null or "" gives 0, and trailing
        // empty entries are dropped by split, so "a,b," gives 2.
        return TextUtils.isEmpty(items) ? 0 : items.split(",").length;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * Taken from JSON as sent and not derived from items, so it can differ from getTotalTrack.
     */
    public int getNumberOfItems() {
        return numberOfItems;
    }

    public int getNumberOfSubscribers() {
        return numberOfSubscribers;
    }

    public String getRegion() {
        return region;
    }

    @SerializedName("coverArtURL")
    private String coverArtURL;

    @SerializedName("name")
    private String name;

    /**
     * Set to true by both constructors and changed nowhere else in this class.
     */
    private boolean isLocal;


    @SerializedName("memberName")
    private String memberName;

    @SerializedName("namestr")
    private String namestr;

    @SerializedName("shared")
    private String shared;

    @SerializedName("region")
    private String region;


    @SerializedName("backgroundImage")
    private String backgroundImage;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("genres")
    private String genres;



    @SerializedName("lastModifyDateTime")
    private String lastModifyDateTime;

    /**
     * Filled from either the "owner" or the "ownerID" JSON key.
     */
    @SerializedName(value = "owner", alternate = "ownerID")
    private Integer owner;

    @SerializedName("rating")
    private Integer rating;

    @SerializedName("summary")
    private String summary;

    @SerializedName("tags")
    private String tags;

    @SerializedName("musicLanguage")
    private String musicLanguage;

    @SerializedName("numberOfItems")
    private int numberOfItems;

}
