package mm.com.sellel.a.screens.search;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;

/**
 * Search queries per result type. Each takes the search text, a page length and a paging
 * offset. Tracks answer through ObjectCallback, the other types through Callback.
 */
public interface SearchModel extends CommonTracksModel {

    void searchTracks(final String strSearch, final int length, final int offset, final ObjectCallback<List<Track>> callback);

    void searchAlbums(final String strSearch, final int length, final int offset, final Callback<List<Album>> callback);

    void searchArtists(final String strSearch, final int length, final int offset, final Callback<List<Track.Artist>> callback);

    void searchPlaylists(final String strSearch, final int length, final int offset, final Callback<List<PlayList>> callback);

}
