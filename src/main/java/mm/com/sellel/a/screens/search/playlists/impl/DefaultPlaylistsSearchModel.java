/*
 * Forwards playlist searches unchanged to the NetworkRepository given to the constructor. Keyword,
 * paging values and callback pass straight through, so results and failures are handled by the
 * repository and the caller's callback.
 */
package mm.com.sellel.a.screens.search.playlists.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchModel;

/**
 * PlaylistsSearchModel implementation
 */
public class DefaultPlaylistsSearchModel implements PlaylistsSearchModel {

    private NetworkRepository repository;

    @Inject
    public DefaultPlaylistsSearchModel(NetworkRepository repository) {
        this.repository = repository;
    }

    @Override
    public void searchPlaylists(String keyword, int len, int offset, Callback<List<PlayList>> callback) {
        repository.searchPlaylists(keyword, len, offset, callback);
    }

}
