/*
 * Drives the playlist screen for the playlist whose id was passed to setId, pushing results from
 * the model to the view whenever one is attached. It keeps shared state between calls: remote info
 * in playList, the local record in realmPlaylist, and one track list together with currentId,
 * which records the playlist those tracks belong to. Callers must call setId, and setType if
 * insertRecentlyPlayed will be used, before the loaders. getLocalPlaylistInfo must succeed before
 * updatePlaylistPrivacy or onRenamePlaylist, because their callbacks dereference realmPlaylist.
 * Most callbacks return early when the view is detached, so a late response changes neither the
 * screen nor most of the cached state.
 */
package mm.com.sellel.a.screens.playlist.impl;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.EventStartSync;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.screens.playlist.PlaylistModel;
import mm.com.sellel.a.screens.playlist.PlaylistPresenter;
import mm.com.sellel.a.screens.playlist.PlaylistView;

import org.greenrobot.eventbus.EventBus;

public class DefaultPlaylistPresenter extends CommonTrackBasePresenter<PlaylistView>
        implements PlaylistPresenter {

    /**
     * Remote info cached by getPlaylistInfo; it is reused only while its playlist id equals id.
     */
    private PlayList playList;

    /**
     * Chooses the source used by insertRecentlyPlayed: PUBLIC uses playList, and any other type
     * uses realmPlaylist.
     */
    private PlaylistType type;

    /**
     * Set only by getLocalPlaylistInfo while a view is attached; it stays null otherwise.
     */
    private RealmPlaylist realmPlaylist;

    private String id;

    /**
     * Starts empty, so it does not equal any id passed to setId other than an empty string, and
     * the first check treats the tracks as stale.
     */
    private String currentId = "";

    /**
     * A single list instance that is cleared and refilled in place and never replaced, so callers
     * holding the list returned by getTracks or getData see later changes.
     */
    private List<Track> tracks = new ArrayList<>();

    /**
     * Kept locally and adjusted by one on each successful follow change instead of being fetched
     * again; for example, 10 from the server becomes 11 after putFollow.
     */
    private int numberOfFollowers;

    private PlaylistModel model;

    public DefaultPlaylistPresenter(PlaylistModel model) {
        this.model = model;
    }

    @Override
    protected CommonTracksModel getModel() {
        return model;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base class is told about the tracks even when no view is attached.
        dataSetChanged(tracks);
        if (isViewAttached()) {
            view().notifyDataSetChanged();
        }
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setType(PlaylistType type) {
        this.type = type;
    }

    @Override
    public void getPlaylistInfo() {
        // A cache hit avoids a network request; reopening the same playlist shows the stored info
        // at once.
        if (playList != null && playList.getPlaylistID().equals(id)) {
            if (isViewAttached()) {
                view().setPlaylistInfo(playList);
            }
        } else {
            model.getInfo(id, new Callback<List<PlayList>>() {
                @Override
                public void onSuccess(List<PlayList> playlist) {
                    // Only the first element is used; a null or empty list, or a detached view,
                    // leaves playList unchanged.
                    if (isViewAttached() && playlist != null && playlist.size() > 0) {
                        playList = playlist.get(0);
                        view().setPlaylistInfo(playList);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    if (isViewAttached()) {
                        view().showError("" + errorCode);
                    }
                }
            });
        }
    }

    @Override
    public void getLocalPlaylistInfo() {
        // The lookup runs only while a view is attached; when no local record exists,
        // realmPlaylist becomes null.
        if (isViewAttached() && (realmPlaylist = model.findPlaylistById(id)) != null) {
            view().setLocalPlaylistInfo(realmPlaylist);
        }
    }

    @Override
    public List<Track> getTracks() {
        // When the tracks belong to another playlist, this only clears them; it returns the empty
        // list and does not start a fetch.
        if (!currentId.equals(id)) {
            tracks.clear();
        }
        dataSetChanged(tracks);
        return tracks;
    }

    @Override
    public void getTracks(String id) {
        // A fetch runs when the tracks belong to another playlist or none are loaded. The request
        // uses the argument, but currentId records the field set by setId.
        if (!currentId.equals(this.id) || tracks.isEmpty()) {
            // Clearing first means the list stays empty while the request is in flight.
            tracks.clear();
            model.getTracks(id, new ObjectCallback<TracksResponse>() {
                @Override
                public void onSuccess(TracksResponse data) {
                    if (isViewAttached()) {
                        // currentId changes only after a successful response with a view attached,
                        // so a failure or a detached view makes the next call fetch again.
                        currentId = DefaultPlaylistPresenter.this.id;
                        tracks.addAll(data.getResults());
                        dataSetChanged(tracks);
                        view().notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    if (isViewAttached()) {
                        view().showError(errorCode + " " + error);
                    }
                }
            });
        }
    }

    @Override
    public void getNumberOfFollowers() {
        model.getNumberOfFollowers(id, new ObjectCallback<Integer>() {

            @Override
            public void onSuccess(Integer data) {
                if (isViewAttached()) {
                    numberOfFollowers = data;
                    view().setNumberOfFollowers(numberOfFollowers);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public void checkFollowStatus(String userId) {
        model.checkFollowStatus(userId, id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached()) {
                    // Passes false as the second argument, whereas deleteFollow and putFollow pass
                    // true after a successful change.
                    view().setFollow(data, false);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public void deleteFollow(String userId) {
        model.deleteFollow(userId, id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached()) {
                    // A false result leaves the count and the view untouched.
                    if (data) {
                        // For example, a count of 5 becomes 4.
                        numberOfFollowers--;
                        view().setFollow(false, true);
                        view().setNumberOfFollowers(numberOfFollowers);
                        if (playList != null) {
                            // The event is logged only when remote info has been loaded.
                            EventLogger.getInstance().logUnFollowPlaylist(playList.getName(), playList.getPlaylistID());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public void putFollow(String userId) {
        model.putFollow(userId, id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

                // The same guards as deleteFollow apply: the view must be attached and the server
                // must return true.
                if (isViewAttached() && data) {
                    numberOfFollowers++;
                    view().setFollow(data, true);
                    view().setNumberOfFollowers(numberOfFollowers);
                    if (playList != null) {
                        EventLogger.getInstance().logFollowPlaylist(playList.getName(), playList.getPlaylistID());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public void insertRecentlyPlayed() {
        // type must be set before this call. For PUBLIC, a playList that is still null is skipped
        // by the model; other types wrap realmPlaylist.
        if (type.equals(PlaylistType.PUBLIC)) {
            model.insertRecentlyPlayed(playList, id);
        } else {
            model.insertRecentlyPlayed(new PlayList(realmPlaylist), id);
        }
    }

    @Override
    public void updatePlaylistPrivacy(boolean isPrivacy) {
        model.updatePlaylistPrivacy(id, isPrivacy, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached()) {
                    // The local record is written only after the server accepts the change, and it
                    // uses the playlist id from realmPlaylist.
                    model.updatePlaylistPrivacyInDB(realmPlaylist.getPlaylistID(), isPrivacy);
                    view().updatePlaylistPrivacy(isPrivacy, realmPlaylist);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    // On failure the view is reset to the opposite of the requested value.
                    view().updatePlaylistPrivacy(!isPrivacy, realmPlaylist);
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public void onRenamePlaylist(String name) {
        model.onRenamePlaylist(id, name, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached()) {
                    // As with privacy, the local name changes only after the server confirms the
                    // rename.
                    model.onRenamePlaylistInDB(realmPlaylist.getPlaylistID(), name);
                    view().setPlaylistName(name);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public void removePlaylist() {
        model.removePlaylist(id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached()) {
                    // The local copy is deleted only while a view is attached.
                    model.removePlaylistFromDB(id);
                    view().onPlaylistRemoved();
                }
                // Posted after any successful removal, whether or not a view is attached.
                EventBus.getDefault().post(new EventStartSync());
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isViewAttached()) {
                    view().showError(errorCode + " " + error);
                }
            }
        });
    }

    @Override
    public List<Track> getData(String id) {
        // Replaces the tracks with the local ones synchronously without changing currentId, so a
        // later getTracks call with another id may clear them.
        tracks.clear();
        tracks.addAll(model.findTracks(id));
        return tracks;
    }

    @Override
    public RealmPlaylist getRealmPlaylist() {
        return realmPlaylist;
    }

    @Override
    public void onDestroy() {
        // Callbacks are unregistered before the base class finishes its own teardown.
        unregisterCallback();
        super.onDestroy();
    }
}
