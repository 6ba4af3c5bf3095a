/*
 * Persists a track in Realm for local use. The Track constructor copies the id, title, album,
 * artist ids, image and preview URLs and genres. Artists, audio URL, download id and status are
 * filled later through setters. Getters turn the stored strings back into richer values: a
 * comma-joined artist line, Track.Album and Track.Artist objects, a TrackStatus enum, and a check
 * for a file at the audio URL.
 */
package mm.com.sellel.a.model.realm;

import android.net.Uri;
import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Track;

public class RealmTrack extends RealmObject {
    /**
     * Realm primary key, so Realm keeps at most one stored track per id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String duration;
    private String albumId;
    private String albumName;
    private String artistIds;
    private RealmList<RealmTrackArtist> artists;
    private String imageUrl;
    private String audioUrl;
    private String previewUrl;
    /**
     * Holds the TrackStatus name as a String; getStatus converts it back with valueOf, so only
     * exact enum constant names may be stored here.
     */
    private String status;
    private Long downloadId;
    private String genres;

    /**
     * Realm needs this no-argument constructor; status starts as NONE so getStatus has a valid
     * name before any setter runs.
     */
    public RealmTrack() {
        setStatus(TrackStatus.NONE.toString());
    }

    /**
     * Flattens nested Track values into plain strings, keeping only the name of the title and of
     * the album names. Artists are not copied here and come in through setArtists.
     */
    public RealmTrack(Track track) {
        setStatus(TrackStatus.NONE.toString());
        this.id = track.getId();
        this.title = track.getTitle().getName();
        this.duration = track.getStringDuration();
        this.albumId = track.getAlbum().getId();
        this.albumName = track.getAlbum().getNames().getName();
        this.artistIds = track.getArtistIds();
        this.imageUrl = track.getImageUrl();
        this.previewUrl = track.getPreviewUrl();
        setGenres(track.getGenresString());
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public void setArtists(RealmList<RealmTrackArtist> artists) {
        this.artists = artists;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    /**
     * Joins each artist's names with ", ", so artists "A" and "B" give "A, B"; a null or empty
     * list gives "".
     */
    public String getArtistName() {
        List<String> artistList = new ArrayList<>();

        if (artists != null) {
            for (RealmTrackArtist artist : artists) {
                artistList.add(artist.getNames());
            }
        }
        return TextUtils.join(", ", artistList);
    }

    /**
     * Track.Album is an inner class, so a new Track is created only to serve as its enclosing
     * instance.
     */
    public Track.Album getAlbum() {
        Track track = new Track();
        return track.new Album(albumId, albumName);
    }

    /**
     * Builds one Track.Artist per stored artist, each through a new Track as its enclosing
     * instance, keeping the stored order.
     */
    public ArrayList<Track.Artist> getArtists() {
        ArrayList<Track.Artist> artistList = new ArrayList<>();
        for (RealmTrackArtist artist: artists) {
            Track track = new Track();
            artistList.add(track.new Artist(artist));
        }
        return artistList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        // Null and empty both come back as "", so callers never receive null here.
        return TextUtils.isEmpty(audioUrl) ? "" : audioUrl;
    }

    public String getPreviewUrl() {
        return TextUtils.isEmpty(previewUrl) ? "" : previewUrl;
    }

    public boolean exists() {
        File file = new File(Uri.parse(getAudioUrl()).getPath());
        return file.exists();
    }

    public TrackStatus getStatus() {
        // valueOf throws IllegalArgumentException when the stored text is not a constant name, and
        // NullPointerException when status is null.
        return TrackStatus.valueOf(status);
    }

    public Long getDownloadId() {
        return downloadId;
    }

    public String getGenres() {
        return genres;
    }

}
