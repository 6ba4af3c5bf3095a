/*
 * Presenter contract for the album screen. The fragment calls setId with the album id before it
 * starts the album, track, follow-status and view-count requests, whose results reach an
 * AlbumView.
 */
package mm.com.sellel.a.screens.album;

import java.util.HashMap;
import java.util.List;

import mm.com.sellel.a.common.tracks.CommonTrackPresenter;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.AlbumTracksLoader;

public interface AlbumPresenter extends CommonTrackPresenter<AlbumView> {

    void setId(String albumId);

    void getAlbum();

    void getAlbumTrackViewCount();

    void requestTracks();

    void checkFollowStatus(String id);

    void putFollow(String id);

    void deleteFollow(String id);

    List<Track> getTracks();

    HashMap<String, Integer> getTrackViewCount();

    AlbumTracksLoader getLoader();

    void insertRecentlyPlayed();
}
