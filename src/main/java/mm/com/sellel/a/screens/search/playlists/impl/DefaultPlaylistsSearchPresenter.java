/*
 * Drives paged playlist search by holding the keyword and the playlists loaded so far.
 * loadPlaylists asks the model for the next page, appends what arrives and passes only the new
 * page to the view. The fragment sets the keyword and the list through the setters before loading
 * starts.
 */
package mm.com.sellel.a.screens.search.playlists.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchModel;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchPresenter;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchView;

/**
 * PlaylistsSearchPresenter implementation
 */
public class DefaultPlaylistsSearchPresenter extends BasePresenter<PlaylistsSearchView> implements PlaylistsSearchPresenter {

    private PlaylistsSearchModel playlistsSearchModel;
    /**
     * Page size sent as len on every request.
     */
    private int DEFAULT_SEARCH_LENGTH = 10;

    private String keyword;
    private List<PlayList> playLists = new ArrayList<>();

    public DefaultPlaylistsSearchPresenter(PlaylistsSearchModel playlistsSearchModel) {
        this.playlistsSearchModel = playlistsSearchModel;
    }

    @Override
    public void loadPlaylists() {
        // The offset is the number of playlists already held, so pages follow on from each other:
        // with 20 loaded, the request is len 10 and offset 20.
        playlistsSearchModel.searchPlaylists(keyword, DEFAULT_SEARCH_LENGTH, playLists.size(), new Callback<List<PlayList>>() {
            @Override
            public void onSuccess(List<PlayList> playLists) {
                // Results that arrive while no view is attached are dropped and not added, so the
                // next request uses the same offset again.
                if (view() != null && playLists != null) {
                    DefaultPlaylistsSearchPresenter.this.playLists.addAll(playLists);
                    view().showPlaylists(playLists);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failure only stops the loading indicator, and the list and offset stay
                // unchanged.
                if (view() != null) {
                    view().setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setPlaylists(List<PlayList> playLists) {
        this.playLists = playLists;
    }

    @Override
    public List<PlayList> getPlaylists() {
        return playLists;
    }

}
