/*
 * Serves the hot-category screen's data by forwarding playlist and track requests, each given as
 * one id string, to the network repository. Results and failures reach the caller only through the
 * supplied callback, and nothing is cached here.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.categories.hot.HotModel;

public class DefaultHotModel implements HotModel {

    private final NetworkRepository networkRepository;

    /**
     * Dagger supplies the repository through this constructor.
     */
    @Inject
    public DefaultHotModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void getHotPlaylists(String listIDs, Callback<List<PlayList>> callback) {
        networkRepository.getPlaylists(listIDs, callback);
    }

    @Override
    public void getHotPlaylistsTracks(String trackIDs, Callback<List<Track>> callback) {
        networkRepository.getTracks(trackIDs, callback);
    }

}
