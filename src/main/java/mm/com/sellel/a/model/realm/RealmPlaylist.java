/*
 * Realm-persisted copy of a playlist whose tracks are held as one comma-separated string of item
 * ids. The PlayList constructor copies every field, except that a playlist tagged FAVOURITE gets a
 * fixed modification date instead of its own. addItems appends ids to that string, and
 * getTotalTrack counts them by splitting on commas.
 */
package mm.com.sellel.a.model.realm;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import mm.com.sellel.a.model.PlayList;

public class RealmPlaylist extends RealmObject {
    @PrimaryKey
    private String playlistID;
    private String coverArtURL;
    private String dateTime;
    private String lastModifyDateTime;
    private String genres;
    private String items;
    private Integer numberOfSubscribers;
    private String musicLanguage;
    private String name;
    private Integer owner;
    private Integer rating;
    private String shared;
    private String summary;
    private String tags;
    private String memberName;


    public RealmPlaylist() {
    }

    public RealmPlaylist(PlayList playList) {
        this.playlistID = playList.getPlaylistID();
        this.coverArtURL = playList.getCoverArtURL();
        this.dateTime = playList.getDateTime();
        this.genres = playList.getGenres();
        this.items = playList.getItems();
        this.numberOfSubscribers = playList.getNumberOfSubscribers();
        this.musicLanguage = playList.getMusicLanguage();
        this.name = playList.getName();
        this.owner = playList.getOwner();
        this.rating = playList.getRating();
        this.shared = playList.getShared();
        this.summary = playList.getSummary();
        this.tags = playList.getTags();
        this.memberName = playList.getMemberName();

        // The favourite playlist gets a far-future modification date
        if(playList.getTags() != null && tags.equals("FAVOURITE")) {
            this.lastModifyDateTime = "3666-06-06T06:06:06Z";
        } else {
            this.lastModifyDateTime = playList.getLastModifyDateTime();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    /**
     * Appends one id after a comma, or stores it alone when the list is null or empty. For
     * example, "a,b" plus "c" gives "a,b,c". Duplicates are not checked, so an id added twice
     * appears twice.
     */
    public void addItems(String id) {
        if (TextUtils.isEmpty(items)) {
            items = id;
        } else {
            items += "," + id;
        }
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getPlaylistID() {
        return playlistID;
    }

    public String getCoverArtURL() {
        return coverArtURL;
    }


    /**
     * A null field is returned as "" instead of null.
     */
    public String getItems() {
        return TextUtils.isEmpty(items) ? "" : items;
    }

    public Integer getNumberOfSubscribers() {
        return numberOfSubscribers;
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


    public String getTags() {
        return TextUtils.isEmpty(tags) ? "" : tags;
    }

    public String getMemberName() {
        return memberName;
    }

    public Integer getTotalTrack() {
        // Counts the entries by splitting on commas: "a,b,c" gives 3, and null or "" gives 0.
        // String.split drops trailing empty strings, so "a,b," gives 2.
        return !TextUtils.isEmpty(items) ? items.split(",").length : 0;
    }
}
