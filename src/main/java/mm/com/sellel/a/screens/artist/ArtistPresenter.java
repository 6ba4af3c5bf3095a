/*
 * Actions the artist fragment asks of its presenter: load info, tracks, albums and follow state
 * for an id, toggle follow, and expose the loader sent with each playback event.
 */
package mm.com.sellel.a.screens.artist;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.player.loaders.TracksLoader;

public interface ArtistPresenter extends CommonTrackPresenter<ArtistView> {

    /**
     * The fragment calls this before the four loading calls, so the presenter holds the id first.
     */
    void setArtistId(String id);

    void getArtistInfo(String id);

    void getArtistsTracks(String id, int from);

    void getArtistsAlbums(String id, int limit);

    void checkFollowStatus(String type, String id);

    void deleteFollow(String type, String id);

    void putFollow(String type, String id);

    TracksLoader getTrackLoader();

}
