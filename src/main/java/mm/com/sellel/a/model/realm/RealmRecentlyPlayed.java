/*
 * Realm-persisted entry for recently played content, built from either an Album or a PlayList. The
 * constructor takes id, type, image and track count from whichever kind the item is, and stamps
 * createdAt with the current time. Subscriber count and the local flag are filled only for
 * playlists. Title and subtitle are RealmNames objects assigned afterwards through their setters.
 */
package mm.com.sellel.a.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.screens.home.ContentType;

public class RealmRecentlyPlayed extends RealmObject {

    @PrimaryKey
    private String id;
    private String type;
    private String imageUrl;
    private RealmNames title;
    private RealmNames subtitle;
    /**
     * Epoch milliseconds taken when the object is constructed, not when it is saved to Realm.
     */
    private long createdAt;
    private boolean isLocal;
    private Integer totalTrack;
    private Integer numberOfSubscribers;

    public RealmRecentlyPlayed() {
    }

    /**
     * For any other item type, every field except createdAt stays at its default, including the
     * primary key id.
     */
    public RealmRecentlyPlayed(Object item) {
        if (item instanceof Album) {
            Album album = (Album) item;
            this.id = album.getId();
            // The type is stored as the ContentType constant's toString() text, so readers must
            // compare against that same text.
            this.type = ContentType.ALBUM.toString();
            this.imageUrl = album.getImageUrl();
            this.totalTrack = album.getTracks();
        }

        // This is a separate check rather than an else branch; an item matching neither type skips
        // both blocks.
        if (item instanceof PlayList) {
            PlayList playList = (PlayList) item;
            this.id = playList.getPlaylistID();
            this.type = ContentType.PLAYLIST.toString();
            this.imageUrl = playList.getCoverArtURL();
            this.isLocal = playList.isLocal();
            this.totalTrack = playList.getTotalTrack();
            this.numberOfSubscribers = playList.getNumberOfSubscribers();
        }

        this.createdAt = System.currentTimeMillis();
    }

    public void setTitle(RealmNames title) {
        this.title = title;
    }

    public void setSubtitle(RealmNames subtitle) {
        this.subtitle = subtitle;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public RealmNames getTitle() {
        return title;
    }

    public RealmNames getSubtitle() {
        return subtitle;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public Integer getTotalTrack() {
        return totalTrack;
    }

    public Integer getNumberOfSubscribers() {
        return numberOfSubscribers;
    }
}
