/*
 * Presenter for the playlists list. getData passes the model's stored playlists through to the
 * view. onCreatePlaylist sends a create request through the model, and on success stores the
 * playlist locally and logs an event. On failure it shows the code and message in the view. Both
 * callback branches first check that a view is still attached.
 */
package mm.com.sellel.a.screens.library.playlists.impl;

import io.realm.OrderedRealmCollection;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.screens.library.playlists.PlaylistsModel;
import mm.com.sellel.a.screens.library.playlists.PlaylistsPresenter;
import mm.com.sellel.a.screens.library.playlists.PlaylistsView;

public class DefaultPlaylistsPresenter extends BasePresenter<PlaylistsView> implements PlaylistsPresenter {

    PlaylistsModel model;

    public DefaultPlaylistsPresenter(PlaylistsModel model) {
        this.model = model;
    }

    @Override
    public OrderedRealmCollection<RealmPlaylist> getData() {
        return model.findAllPlaylists();
    }

    @Override
    public void onCreatePlaylist(String name) {
        // New playlists are always requested as not shared.
        model.createPlaylist(name, false, new ObjectCallback<CreatePlaylistResponse>() {
            @Override
            public void onSuccess(CreatePlaylistResponse response) {
                // If the view has gone, the success is dropped, so neither the local insert nor
                // the log event happens.
                if (!isViewAttached()) return;
                // The local record pairs the typed name with the id returned by the server.
                model.insertPlaylist(new PlayList(name, response.getPlaylistID()));
                EventLogger.getInstance().logPlaylistCreated(name, response.getPlaylistID());
            }

            @Override
            public void onFailure(int code, String message) {
                // For example, code 500 with message "Server error" shows as "500 Server error".
                if (isViewAttached()) view().showError(code + " " + message);
            }

        });
    }
}
