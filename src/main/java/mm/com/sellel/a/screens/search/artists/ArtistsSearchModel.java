/*
 * Fetches one page of artists matching a keyword, sized by limit and offset, through a callback.
 */
package mm.com.sellel.a.screens.search.artists;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.Track;

public interface ArtistsSearchModel {
    void searchArtists(String keyword, int limit, int offset, Callback<List<Track.Artist>> callback);
}
