/*
 * Fetches one page of keyword search results through a SearchModel or a TracksSearchModel;
 * setKeyword must come before loadNextPart.
 */
package mm.com.sellel.a.player.loaders;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.screens.search.SearchModel;
import mm.com.sellel.a.screens.search.track.TracksSearchModel;

public class SearchTracksLoader implements TracksLoader {

    private CommonTracksModel searchModel;
    private String keyword;

    public SearchTracksLoader(CommonTracksModel searchModel) {
        this.searchModel = searchModel;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void loadNextPart(String nextPageOffset, String pageLimit, ObjectCallback callback) {
        // Offset and limit are parsed to integers first, so a non-numeric string throws
        // NumberFormatException; with a model of neither type nothing is fetched and the callback
        // is not called.
        if (searchModel instanceof SearchModel)
            ((SearchModel) searchModel).searchTracks(keyword, Integer.valueOf(nextPageOffset), Integer.valueOf(pageLimit), callback);
        else if (searchModel instanceof TracksSearchModel)
            ((TracksSearchModel) searchModel).searchTracks(keyword, Integer.valueOf(nextPageOffset), Integer.valueOf(pageLimit), callback);
    }
}
