/*
 * Implements PlaylistsModel by passing each call to a repository. Reads and inserts go to
 * DatabaseRepository, and playlist creation goes to NetworkRepository. The class keeps no state of
 * its own beyond the two repositories handed in by Dagger. It does no caching, validation or
 * thread switching, so the threading and failure behaviour of each call is whatever the repository
 * provides.
 */
package mm.com.sellel.a.screens.library.playlists.impl;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.library.playlists.PlaylistsModel;

public class DefaultPlaylistsModel implements PlaylistsModel {

    private final NetworkRepository  networkRepository;
    private final DatabaseRepository databaseRepository;

    @Inject
    public DefaultPlaylistsModel(NetworkRepository networkRepository,
                                 DatabaseRepository databaseRepository) {
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public OrderedRealmCollection<RealmPlaylist> findAllPlaylists() {
        // The collection comes straight from the database repository and is not copied here.
        return databaseRepository.findAllPlaylists();
    }

    @Override
    public void insertPlaylist(PlayList playList) {
        // Local storage only. Nothing is sent to the network from this method.
        databaseRepository.insertPlaylist(playList);
    }

    @Override
    public void createPlaylist(String playlistName, boolean isShared, ObjectCallback<CreatePlaylistResponse> callback) {
        // The name and shared flag go through unchanged. Success or failure is reported only
        // through the callback.
        networkRepository.createPlaylist(playlistName, isShared, callback);
    }
}
