/*
 * Connects the track-editing view with its model. It looks up a playlist by ID, caches it, and
 * hands it to the view. It also supplies the track list for an items string and saves a new item
 * string. Saving is a chain: the server update must succeed before the local database update
 * starts, and the view's onUpdate runs only after both succeed. A failure at either step shows the
 * code and message on the view. getPlaylistInfo must run first, because updatePlaylist reads the
 * cached playlist.
 */
package mm.com.sellel.a.screens.library.edit_tracks.impl;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksModel;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksPresenter;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksView;

public class DefaultEditTracksPresenter extends BasePresenter<EditTracksView> implements EditTracksPresenter {

    private EditTracksModel model;
    /**
     * Set by getPlaylistInfo and read by updatePlaylist. It is null when the lookup found nothing.
     */
    private RealmPlaylist realmPlaylist;

    public DefaultEditTracksPresenter(EditTracksModel model) {
        this.model = model;
    }

    @Override
    public void getPlaylistInfo(String playlistId) {
        // With no view attached, the lookup is skipped entirely and the cached playlist keeps its
        // previous value.
        if(isViewAttached()) {
            realmPlaylist = model.findPlaylistById(playlistId);
            if (realmPlaylist != null) {
                view().setLocalPlaylistInfo(realmPlaylist);

            }
        }
    }

    @Override
    public List<Track> getData(String itemsId) {
        return model.findTracks(itemsId);
    }

    @Override
    public void updatePlaylist(String items) {
        model.updatePlaylist(realmPlaylist, items, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Reached only when the server reports success, so the local copy is never changed
                // after a rejected server update. The Boolean result itself is not inspected.
                model.updatePlaylistInDB(realmPlaylist.getPlaylistID(),items, new ObjectCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // The callbacks can arrive after the view has detached, so every view call
                        // is guarded.
                        if (isViewAttached()) {
                            view().onUpdate();
                        }
                    }

                    @Override
                    public void onFailure(int code, String errMsg) {
                        if (isViewAttached()) {
                            // Code 500 with message "Server error" is shown as "500 Server error".
                            view().showError(code + " " + errMsg);
                        }
                    }
                });

            }

            @Override
            public void onFailure(int code, String errMsg) {
                if(isViewAttached()) {
                    view().showError(code + " " + errMsg);
                }
            }
        });


    }
}
