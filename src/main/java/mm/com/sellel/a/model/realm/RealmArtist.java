/*
 * Realm-persisted artist record keyed by id, built from a Track.Artist. It keeps the artist's id
 * and image URL, plus the one name string that getNames().getName() returns at construction.
 */
package mm.com.sellel.a.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import mm.com.sellel.a.model.Track;

public class RealmArtist extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private String imageUrl;

    public RealmArtist() {

    }

    public RealmArtist(Track.Artist artist) {
        this.id = artist.getId();
        this.name = artist.getNames().getName();
        this.imageUrl = artist.getImageUrl();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
