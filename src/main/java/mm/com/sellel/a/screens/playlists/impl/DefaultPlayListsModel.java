/*
 * Model for the playlists screen that forwards each request directly to the network repository.
 * The caller's callback is passed through unchanged, so results arrive however the repository
 * delivers them. It keeps no state beyond the injected repository.
 */
package mm.com.sellel.a.screens.playlists.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.playlists.PlayListsModel;

public class DefaultPlayListsModel implements PlayListsModel {

    private final NetworkRepository networkRepository;

    @Inject
    public DefaultPlayListsModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void getPlaylists(String playListIds, Callback<List<PlayList>> callback) {
        networkRepository.getPlaylists(playListIds, callback);
    }

    @Override
    public void getPlaylistsTracks(String trackIds, Callback<List<Track>> callback) {
        networkRepository.getTracks(trackIds, callback);
    }
}
