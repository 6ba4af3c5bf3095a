/*
 * Models one track, deserialized from JSON by Gson, or built from a home-feed item or a stored
 * RealmTrack. Getters replace missing titles, artist names and status with empty Names or
 * TrackStatus.NONE, so that callers can chain calls. build turns the track into
 * MediaMetadataCompat for media playback, converting the "minutes:seconds" duration string into
 * milliseconds and joining artist names. Nested Artist, Album, Contributor and LyricsUrls types
 * map the nested JSON objects, and their alternate keys accept differing field names.
 */
package mm.com.sellel.a.model;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.realm.RealmTrackArtist;

public class Track implements Serializable {

    public Track () { }

    /**
     * Takes the title, album, artists, artist names and duration string from the item and its data
     * object; type and audio URL come from the item itself.
     */
    public Track(Home.Item item) {
        id = item.getId();
        type = item.getType();
        imageUrl = item.getImage();
        title = item.getNames();
        album = item.getData().getAlbum();
        artists = item.getData().getArtists();
        artistName = new Names(item.getData().getArtistNames());
        duration = item.getData().getStringDuration();
        audioUrl = item.getAudioUrl();
        trackStatus = item.getTrackStatus();
    }

    /**
     * Stored titles and artist names are plain strings, so each is wrapped in a new Names; type is
     * not copied here.
     */
    public Track(RealmTrack realmTrack) {
        id = realmTrack.getId();
        imageUrl = realmTrack.getImageUrl();
        title = new Names(realmTrack.getTitle());
        album = realmTrack.getAlbum();
        artists = realmTrack.getArtists();
        artistName = new Names(realmTrack.getArtistName());
        duration = realmTrack.getDuration();
        audioUrl = realmTrack.getAudioUrl();
        previewUrl = realmTrack.getPreviewUrl();
        trackStatus = realmTrack.getStatus();
    }



    /**
     * Duration goes through getDuration and so is in milliseconds, and it is 0 when the string
     * cannot be parsed. The artist value comes from the artists list joined with ", ", not from
     * artistName, so "A" and "B" become "A, B".
     */
    public MediaMetadataCompat build(Bitmap bitmap) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, getId())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, getTitle().getName())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDuration())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, TextUtils.join(", ", getArtistNames()))
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getAlbum().getNames().getName())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, getImageUrl())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                .build();
    }

    public String getAudioUrl() { return audioUrl; }
    /**
     * A missing status is reported as TrackStatus.NONE, so callers can compare without a null
     * check.
     */
    public TrackStatus getTrackStatus() { return trackStatus == null ?  TrackStatus.NONE : trackStatus; }

    public void setAudioUrl(String url) { audioUrl = url; }
    public void setTrackStatus(TrackStatus status) { trackStatus = status; }

    public static final String METADATA_ARTISTS = "METADATA_ARTISTS";
    public static final String METADATA_STATUS = "METADATA_STATUS";
    public static final String METADATA_ALBUM_ID = "METADATA_ALBUM_ID";

    private String audioUrl;
    private TrackStatus trackStatus;

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private Names title;
    @SerializedName("artists")
    private ArrayList<Artist> artists = null;
    @SerializedName("artistName")
    private Names artistName;
    @SerializedName("album")
    private Album album;
    @SerializedName("duration")
    private String duration;
    @SerializedName("genres")
    private List<String> genres = null;
    @SerializedName("track")
    private String track;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("previewUrl")
    private String previewUrl;

    @SerializedName("isrc")
    private String isrc;

    @SerializedName("disc")
    private String disc;

    @SerializedName("pid")
    private String pid;

    @SerializedName("contributors")
    private List<Contributor> contributors = null;

    @SerializedName("flags")
    private List<String> flags = null;

    @SerializedName("regions")
    private List<String> regions = null;

    @SerializedName("sids")
    private List<String> sids = null;

    @SerializedName("label")
    private String label;

    @SerializedName("performLanguage")
    private String performLanguage;

    @SerializedName("pline")
    private Names pline;

    @SerializedName("lyricsUrls")
    private LyricsUrls lyricsUrls;

    private int viewCount;

    public String getId() { return id; }
    public String getType() { return type; }
    /**
     * An absent title becomes an empty Names, so getTitle().getName() can be chained safely.
     */
    public Names getTitle() { return title == null ? new Names("") : title; }
    public ArrayList<Artist> getArtists() { return artists; }
    /**
     * Joins artist ids with commas, e.g. ids "a1" and "a2" give "a1,a2", and no artists gives "".
     */
    public String getArtistIds() { return TextUtils.join(",", getArtistListIds()) ; }
    public List<String> getArtistListIds() {
        List<String> lists = new ArrayList<>();
        if (artists != null)
            for (Artist artist : artists)
                lists.add(artist.getId());

        return lists;
    }
    public Names getArtistName() { return artistName == null ? new Names("") : artistName; }
    /**
     * Builds a new list on each call, with one name per artist taken from Artist.getNames; a null
     * artists list yields an empty list.
     */
    public List<String> getArtistNames() {
        List<String> lists = new ArrayList<>();
        if (artists != null)
            for (Artist artist : artists)
                lists.add(artist.getNames().getName());

        return lists;
    }

    public Album getAlbum() { return album; }
    public String getStringDuration() { return duration; }
    /**
     * Parses "minutes:seconds" into milliseconds: "3:25" gives 3*60 + 25 = 205 seconds, which is
     * 205000.
     */
    public long getDuration() {
        int seconds;
        try {
            String[] arrStr = duration.split(":");
            seconds = (Integer.parseInt(arrStr[0])) * 60
                        + (Integer.parseInt(arrStr[1]));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return seconds * 1000;
    }
    public List<String> getGenres() { return genres; }
    public String getGenresString() { return genres != null ? TextUtils.join(",", genres) : ""; }
    public String getTrack() { return track; }
    public String getImageUrl() { return imageUrl; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String url) { previewUrl = url; }

    public LyricsUrls getLyricsUrls() { return lyricsUrls; }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Inner class, so the RealmTrackArtist constructor needs an enclosing Track instance.
     */
    public class Artist implements Serializable {

        @SerializedName("id")
        private String id;
        /**
         * The JSON key "names" or "name" fills this field.
         */
        @SerializedName(value = "names", alternate = "name")
        private Names names;
        @SerializedName("roles")
        private List<String> roles = null;

        @SerializedName("imageUrl")
        private String imageUrl;

        public Artist(RealmTrackArtist artist) {
            id = artist.getId();
            names = new Names(artist.getNames());
        }

        public String getId() { return id; }
        /**
         * Returns an empty Names rather than null, as build and getArtistNames depend on.
         */
        public Names getNames() { return names == null ?  new Names("") : names;  }
        public List<String> getRoles() { return roles; }
        public String getImageUrl() { return imageUrl; }
    }

    public class Album implements Serializable {

        @SerializedName("id")
        private String id;
        /**
         * The JSON key "names" or "title" fills this field.
         */
        @SerializedName(value = "names", alternate = "title")
        private Names names;
        @SerializedName("totalDisk")
        private String totalDisk;
        @SerializedName("totalTrack")
        private String totalTrack;

        /**
         * Wraps the plain title in a Names; totalDisk and totalTrack stay null.
         */
        public Album (String id, String title) {
            this.id = id;
            this.names =  new Names(title);
        }

        public String getId() { return id; }
        public String getTotalDisk() { return totalDisk; }
        public String getTotalTrack() { return totalTrack; }
        public Names getNames() { return names; }
    }

    public class Contributor implements Serializable {
        @SerializedName("name")
        public Names name;
        @SerializedName("id")
        public String id;
        @SerializedName("roles")
        public List<String> roles = null;
    }

    /**
     * Holds two optional lyric links, one keyed "LRC" and one keyed "TEXT".
     */
    public static class LyricsUrls implements Serializable  {
        @SerializedName("LRC")
        private  String lrc;
        @SerializedName("TEXT")
        private  String text;

        /**
         * Prefers the LRC link: when both are set it returns lrc, and when only text is set it
         * returns text and isLRC is false.
         */
        public String getUrl() {
            return lrc == null ? text : lrc ;
        }
        public boolean isLRC() {
            return lrc != null;
        }

        public String getText() {
            return text;
        }

        public String getLrc() {
            return lrc;
        }
    }
}
