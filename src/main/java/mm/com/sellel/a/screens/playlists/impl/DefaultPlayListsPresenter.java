/*
 * Presenter that fills in each playlist's tracks in two stages. It first fetches details for every
 * playlist with no known track ids, to learn those ids. It then requests tracks for each playlist
 * and sends each finished playlist to the view. The list given to setPlayLists is changed in place
 * and is shared with the fragment's adapter through getPlayLists, so setPlayLists must run before
 * loadTracks or getPlayLists.
 */
package mm.com.sellel.a.screens.playlists.impl;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.PlaylistWithTracks;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.playlists.PlayListsModel;
import mm.com.sellel.a.screens.playlists.PlayListsPresenter;
import mm.com.sellel.a.screens.playlists.PlayListsView;

public class DefaultPlayListsPresenter extends BasePresenter<PlayListsView> implements PlayListsPresenter {

    private PlayListsModel playListsModel;

    private List<PlaylistWithTracks> playLists;

    public DefaultPlayListsPresenter(PlayListsModel playListsModel) {
        this.playListsModel = playListsModel;
    }

    @Override
    public void setPlayLists(List<PlaylistWithTracks> playLists) {
        this.playLists = playLists;
    }

    @Override
    public void loadTracks() {
        // Example: playlists a (null ids), b (has ids) and c (empty ids) build "a,c,", and the
        // trailing comma is then cut to give "a,c".
        StringBuilder builder = new StringBuilder();
        // collect ids of playlists whose track ids are not known yet
        for (PlaylistWithTracks track : playLists) {
            if (track.getTracksIds() == null || track.getTracksIds().isEmpty()) {
                builder.append(track.getId());
                builder.append(",");
            }
        }
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        } else {
            // every playlist already knows its track ids
            getTracks();
            return;
        }

        playListsModel.getPlaylists(builder.toString(), new Callback<List<PlayList>>() {
            @Override
            public void onSuccess(List<PlayList> playLists) {
                for (PlayList playList : playLists) {
                    for (PlaylistWithTracks playlistWithTracks : DefaultPlayListsPresenter.this.playLists) {
                        // Every returned playlist is compared by id with every local entry, so all
                        // local duplicates of an id get the same track ids and results with no
                        // local match are dropped.
                        if (playList.getPlaylistID().equals(playlistWithTracks.getId())) {
                            playlistWithTracks.setTracksIds(playList.getItems());
                        }
                    }
                }
                // Track requests start only after the details have been applied, so matched
                // playlists have their ids by then.
                getTracks();
            }

            @Override
            public void onFailure(int error) {
                // The view may be detached by the time the response arrives; the numeric error
                // code is shown as text.
                if (view() != null) {
                    view().showError("" + error);
                }
            }
        });
    }

    @Override
    public List<PlaylistWithTracks> getPlayLists() {
        return playLists;
    }

    private void getTracks() {
        for (PlaylistWithTracks playList : playLists) {
            // One request per playlist, each with its own callback that sets tracks only on the
            // playlist it was created for and reports just that playlist to the view.
            playListsModel.getPlaylistsTracks(playList.getTracksIds(), new Callback<List<Track>>() {
                @Override
                public void onSuccess(List<Track> tracks) {
                    playList.setTracks(tracks);
                    if (view() != null) {
                        view().showTracks(playList);
                    }
                }

                @Override
                public void onFailure(int error) {

                }
            });
        }
    }


}
