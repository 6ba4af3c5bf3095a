/*
 * Presenter for track search results. It keeps the keyword and the tracks loaded so far, and
 * loadTracks asks the model for the next page of ten, using the list size as the offset. A
 * non-empty page is appended to the list and sent to the view; an empty page or a failure only
 * turns off the view's loading indicator. setKeyword also passes the keyword to a
 * SearchTracksLoader built on the same model, which getLoader returns.
 */
package mm.com.sellel.a.screens.search.track.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.player.loaders.SearchTracksLoader;
import mm.com.sellel.a.player.loaders.TracksLoader;
import mm.com.sellel.a.screens.search.track.TracksSearchModel;
import mm.com.sellel.a.screens.search.track.TracksSearchPresenter;
import mm.com.sellel.a.screens.search.track.TracksSearchView;

public class DefaultTracksSearchPresenter extends CommonTrackBasePresenter<TracksSearchView> implements TracksSearchPresenter {

    private int DEFAULT_SEARCH_LENGTH = 10;

    private List<Track> trackList = new ArrayList<>();
    private String keyword;
    private TracksSearchModel tracksSearchModel;
    private SearchTracksLoader loader;

    public DefaultTracksSearchPresenter(TracksSearchModel tracksSearchModel) {
        this.tracksSearchModel = tracksSearchModel;
        loader = new SearchTracksLoader(tracksSearchModel);
    }

    @Override
    public void loadTracks() {
        // The offset is the number of tracks already held. With 20 loaded, for example, the
        // request asks for results 20 to 29.
        tracksSearchModel.searchTracks(keyword, DEFAULT_SEARCH_LENGTH, trackList.size(), new ObjectCallback<List<Track>>() {
            @Override
            public void onSuccess(List<Track> result) {
                // A result that arrives while no view is attached is dropped completely, and
                // trackList is not extended either.
                if (view() != null) {
                    // A null or empty page adds nothing and only stops the loading indicator.
                    if (result != null && result.size() > 0) {
                        trackList.addAll(result);
                        dataSetChanged(trackList);
                        // The view appends what it is given, so only the new page.
                        view().showTracks(result);
                    } else {
                        view().setLoadingMore(false);
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (view() != null) {
                    view().setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loader.setKeyword(keyword);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setTracks(List<Track> trackList) {
        // The reference is stored, not copied, so later pages are appended to the caller's list
        // object.
        this.trackList = trackList;
    }

    @Override
    public List<Track> getTracks() {
        dataSetChanged(trackList);
        return trackList;
    }

    @Override
    public TracksLoader getLoader() {
        return loader;
    }

    @Override
    public void notifyDataSetChanged() {
        dataSetChanged(trackList);
        if (isViewAttached()) {
            view().notifyDataSetChanged();
        }
    }

    @Override
    protected CommonTracksModel getModel() {
        return tracksSearchModel;
    }

}
