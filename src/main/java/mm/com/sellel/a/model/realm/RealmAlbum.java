/*
 * Realm-persisted snapshot of an album. The Album constructor copies the id, artist ids and image
 * URL, and flattens the title and artist name to single strings through their getName() calls. The
 * track count is filled separately through setTracks. The empty constructor is the form Realm
 * needs to create instances.
 */
package mm.com.sellel.a.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import mm.com.sellel.a.model.Album;

public class RealmAlbum extends RealmObject {
    @PrimaryKey
    private String id;
    private String title;
    /**
     * The Album constructor leaves this null; only setTracks assigns it.
     */
    private Integer tracks;
    private String artistName;
    private String artistIds;
    private String imageUrl;

    public RealmAlbum() {
    }

    public RealmAlbum(Album album) {
        this.id = album.getId();
        this.title = album.getTitle().getName();
        this.artistName = album.getArtistName().getName();
        this.artistIds = album.getArtistIds();
        this.imageUrl = album.getImageUrl();
    }

    public void setTracks(Integer tracks) {
        this.tracks = tracks;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTracks() {
        return tracks;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getArtistIds() {
        return artistIds;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
