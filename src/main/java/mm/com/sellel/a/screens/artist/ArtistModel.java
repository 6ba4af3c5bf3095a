/*
 * Data-access contract for the artist screen, adding artist info, paged album and track lists, and
 * follow-status operations to the shared track model. Every method reports its result through an
 * ObjectCallback instead of returning a value.
 */
package mm.com.sellel.a.screens.artist;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;

public interface ArtistModel extends CommonTracksModel {

    void getArtistInfo(String id, ObjectCallback<ArtistsResponse> callback);

    void getArtistsAlbums(String id, String limit, String offset, ObjectCallback<List<Album>> callback);

    void getArtistsTracks(String id, String limit, String offset, ObjectCallback<List<Track>> callback);

    /**
     * The type string is what the artist fragment passes as ContentType.ARTIST.toString(),
     * alongside the artist id.
     */
    void checkFollowStatus(String type, String id, ObjectCallback<Boolean> callback);

    void deleteFollow(String type, String id, ObjectCallback<Boolean> callback);

    void putFollow(String type, String id, ObjectCallback<Boolean> callback);

}
