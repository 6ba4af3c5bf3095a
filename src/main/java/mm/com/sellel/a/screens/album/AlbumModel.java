/*
 * Declares the asynchronous data operations behind the album screen: album details, pages of its
 * tracks, per-track view counts, follow status checks and changes, and recording the album as
 * recently played. Results come back through ObjectCallback instead of return values, and
 * CommonTracksModel's track operations are inherited.
 */
package mm.com.sellel.a.screens.album;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.AlbumsTrackViewCountResponse;

public interface AlbumModel extends CommonTracksModel {

    void getAlbum(String albumId, ObjectCallback<AlbumsResponse> callback);

    /**
     * limit and skip are passed as strings and together select one page of the album's tracks.
     */
    void getAlbumTracks(String albumId, String limit, String skip, ObjectCallback<List<Track>> callback);

    void getAlbumTracksViewCount(String albumId, ObjectCallback<AlbumsTrackViewCountResponse> callback);

    void checkFollowStatus(String albumId, String type, ObjectCallback<Boolean> callback);

    void putFollow(String albumId, String type, ObjectCallback<Boolean> callback);

    void deleteFollow(String albumId, String type, ObjectCallback<Boolean> callback);

    void insertRecentlyPlayed(Album album);
}
