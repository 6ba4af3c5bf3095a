/*
 * Coordinates adding tracks to a playlist and creating playlists. Adding runs as two chained
 * server calls. First the track ids are resolved to Track objects, and ids already in the playlist
 * are dropped. Then the remaining ids are sent as part of the playlist's new item list. Only after
 * that call succeeds are the tracks and items written locally, a sync event posted and the view
 * told. Failures go to the view as "code message", and only while a view is attached.
 */
package mm.com.sellel.a.screens.add_to_playlist.impl;

import android.text.TextUtils;
import android.widget.Toast;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.com.sellel.a.App;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.EventStartSync;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.CreatePlaylistResponse;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistModel;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistPresenter;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistView;

import org.greenrobot.eventbus.EventBus;

public class DefaultAddToPlaylistPresenter extends BasePresenter<AddToPlaylistView> implements AddToPlaylistPresenter {

    AddToPlaylistModel model;

    public DefaultAddToPlaylistPresenter(AddToPlaylistModel model) {
        this.model = model;

    }

    @Override
    public void onCreatePlaylist(String name) {
        // Playlists created here are always sent as not public.
        model.createPlaylist(name, false, new ObjectCallback<CreatePlaylistResponse>() {
            @Override
            public void onSuccess(CreatePlaylistResponse result) {
                // Stored and logged even when the view has detached by the time the server
                // answers, since the playlist exists on the server either way.
                model.insertPlaylist(new PlayList(name, result.getPlaylistID()));
                EventLogger.getInstance().logPlaylistCreated(name, result.getPlaylistID());
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached())
                    view().showError(code + " " + message);
            }
        });
    }

    @Override
    public void addPlaylistItems(RealmPlaylist realmPlaylist, String ids) {

        model.getTrackInfo(ids, new ObjectCallback<TracksResponse>() {
            @Override
            public void onSuccess(TracksResponse result) {
                // An empty or missing result ends the flow silently: nothing is added and the view
                // gets no callback.
                if (result.getResults() == null || result.getResults().size() <= 0)
                    return;

                // Only the first returned track is logged. It is logged before the duplicate
                // check, so it is logged even when it is already in the playlist.
                logAddToPlaylist(result.getResults().get(0), realmPlaylist.getPlaylistID());

                String itemsIds = checkIsAlreadyAdded(realmPlaylist, result.getResults(), ids);
                // If every track is already in the playlist, the joined string is empty. No server
                // update is made and the view is never told, so the screen stays open.
                if (!itemsIds.isEmpty()) {
                    model.addPlaylistItems(realmPlaylist, itemsIds, new ObjectCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean res) {
                            // insertTracks receives every fetched track, including ones skipped as
                            // duplicates, while the playlist itself gets only itemsIds.
                            model.insertTracks(result.getResults());
                            model.addPlaylistItemsInDB(realmPlaylist.getPlaylistID(), itemsIds);

                            // Posts the newly added ids and the playlist id on the default
                            // EventBus for whatever subscriber handles EventStartSync.
                            EventBus.getDefault().post(new EventStartSync(itemsIds, realmPlaylist.getPlaylistID()));

                            if (isViewAttached())
                                view().onAdded(result.getResults(), realmPlaylist.getName());
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            if (isViewAttached())
                                view().showError(code + " " + message);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isViewAttached())
                    view().showError(code + " " + message);
            }
        });
    }

    /**
     * Example: ids "a,b,c" against stored items "b,x", with tracks a, b and c returned, gives
     * "a,c" and one toast for b. An id can be removed only if it matches a returned track, so an
     * id the server did not return stays in the list.
     */
    private String checkIsAlreadyAdded(RealmPlaylist playlist, List<Track> result, String ids) {
        List<String> itemsIds = new ArrayList<String>(Arrays.asList(ids.split(",")));
        List<String> dbIds = new ArrayList<String>(Arrays.asList(playlist.getItems().split(",")));

        for (Track t : result) {
            int index = dbIds.indexOf(t.getId());
            if (index != -1) {

                // remove(Object) drops only the first occurrence, so an id listed twice in ids
                // keeps one copy unless the server also returns that track twice.
                itemsIds.remove(t.getId());

                // Uses the application context because the presenter holds no context of its own.
                // As a result, this toast shows even when no view is attached.
                Toast.makeText(App.getInstance().getApplicationContext(), App.getInstance().getString(R.string.is_already_added, t.getTitle().getName(), playlist.getName()), Toast.LENGTH_LONG).show();
            }

        }

        return TextUtils.join(",", itemsIds);
    }

    private void logAddToPlaylist(Track track, String playlistId) {
        EventLogger.getInstance().logAddToPlaylist(track.getTitle().getName(), playlistId, track.getId());

    }

    @Override
    public OrderedRealmCollection<RealmPlaylist> getData() {
        // Passes the model's collection straight through; the fragment builds its adapter from it.
        return model.findAllPlaylists();
    }
}
