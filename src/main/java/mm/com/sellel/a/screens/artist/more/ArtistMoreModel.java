/*
 * Model contract for the artist "more" screen: paged album and track lookups by artist id, with
 * page and count passed as strings and results returned through callbacks.
 */
package mm.com.sellel.a.screens.artist.more;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;

public interface ArtistMoreModel extends CommonTracksModel {
    void getArtistsAlbums(String artistId, String page, String count, ObjectCallback<List<Album>> callback);
    void getArtistsTracks(String artistId, String page, String count, ObjectCallback<List<Track>> callback);
}
