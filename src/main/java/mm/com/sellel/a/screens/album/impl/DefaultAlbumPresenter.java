/*
 * Drives the album screen. It loads album details and pages of tracks through AlbumModel, keeps
 * the loaded tracks in one shared list, fills in per-track view counts, and handles follow and
 * unfollow, pushing results to the attached AlbumView. setId must come first, since every request
 * and the AlbumTracksLoader use that id. Every callback checks for an attached view before
 * touching it, and each failure is shown as the code and reason joined by a space, such as "500
 * Server Error".
 */
package mm.com.sellel.a.screens.album.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.TracksViewCount;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.AlbumsTrackViewCountResponse;
import mm.com.sellel.a.player.loaders.AlbumTracksLoader;
import mm.com.sellel.a.screens.album.AlbumModel;
import mm.com.sellel.a.screens.album.AlbumPresenter;
import mm.com.sellel.a.screens.album.AlbumView;

public class DefaultAlbumPresenter extends CommonTrackBasePresenter<AlbumView> implements AlbumPresenter {
    private String id;
    private Album album;
    /**
     * This holds the id whose tracks fill the list. It is set only when a page arrives, so until
     * then getTracks treats the list as belonging to another album.
     */
    private String currentId = "";
    private final String LENGTH = "20";
    private List<Track> tracks = new ArrayList<>();
    private AlbumModel albumModel;
    private AlbumTracksLoader loader;

    public DefaultAlbumPresenter(AlbumModel albumModel) {
        this.albumModel = albumModel;
        loader = new AlbumTracksLoader(albumModel);
    }

    @Override
    public void setId(String id) {
        this.id = id;
        loader.setAlbumId(this.id);
    }

    @Override
    public void getAlbum() {
        // A cached album with the same id is shown again without a network call; a null album or a
        // changed id fetches it. The fetched album is stored even when no view is attached, so a
        // later call can show it.
        if (album != null && album.getId().equals(id)) {
            updateAlbum();
        } else {
            albumModel.getAlbum(id, new ObjectCallback<AlbumsResponse>() {
                @Override
                public void onSuccess(AlbumsResponse album) {
                    DefaultAlbumPresenter.this.album = album.getAlbum();
                    updateAlbum();
                }

                @Override
                public void onFailure(int code, String reason) {
                    if (isViewAttached()) {
                        view().showError(code + " " + reason);
                    }
                }
            });
        }
    }

    @Override
    public List<Track> getTracks() {
        // The list is cleared when it was filled for another id or nothing has loaded yet. The
        // same list object is kept and returned, so holders of it see the change.
        if (!currentId.equals(id)) {
            tracks.clear();
        }

        dataSetChanged(tracks);
        return tracks;
    }

    @Override
    public void requestTracks() {
        // The start index is the count already loaded. For example, with 40 tracks loaded this
        // asks for start "40", length "20". Short pages are simply appended; nothing here detects
        // the end.
        albumModel.getAlbumTracks(id, tracks.size() + "", LENGTH, new ObjectCallback<List<Track>>() {
            @Override
            public void onSuccess(List<Track> response) {
                // A page arriving after the view detaches is dropped, leaving tracks.size() and
                // currentId unchanged, so the same page is asked for again next time.
                if (isViewAttached()) {
                    currentId = id;
                    tracks.addAll(response);
                    dataSetChanged(tracks);

                    view().notifyDataSetChanged();
                    // The counts only land on loaded tracks, so they are asked for again with
                    // each page.
                    getAlbumTrackViewCount();
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                if (isViewAttached()) {
                    view().showError(code + " " + reason);
                }
            }
        });
    }

    @Override
    public void checkFollowStatus(String userId) {
        albumModel.checkFollowStatus(userId, id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isFollowed) {
                if (isViewAttached()) {
                    view().setFollow(isFollowed, false);
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                if (isViewAttached()) {
                    view().showError(code + " " + reason);
                }
            }
        });
    }

    @Override
    public void deleteFollow(String userId) {
        albumModel.deleteFollow(userId, id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean deleted) {
                if (isViewAttached()) {
                    // Only a true result updates the view, passing false as the new follow state
                    // and logging the unfollow. A false result changes nothing.
                    if (deleted) {
                        view().setFollow(!deleted, true);

                        if(album != null) {
                            EventLogger.getInstance().logUnFollowAlbum(album.getTitle().getName(), album.getArtistName().getName(), album.getId());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                if (isViewAttached()) {
                    view().showError(code + " " + reason);
                }
            }
        });
    }

    @Override
    public void putFollow(String userId) {
        albumModel.putFollow(userId, id, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean follow) {
                if (isViewAttached()) {
                    // Unlike deleteFollow, the returned value is passed on as is, and the follow
                    // is logged whenever an album has loaded.
                    view().setFollow(follow, true);

                    if(album != null) {
                        EventLogger.getInstance().logFollowAlbum(album.getTitle().getName(), album.getArtistName().getName(), album.getId());
                    }
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                if (isViewAttached()) {
                    view().showError(code + " " + reason);
                }
            }
        });
    }

    @Override
    public void insertRecentlyPlayed() {
        // This does nothing until getAlbum has stored an album.
        if (album != null) {
            albumModel.insertRecentlyPlayed(album);
        }
    }

    @Override
    public AlbumTracksLoader getLoader() {
        return loader;
    }

    @Override
    public void getAlbumTrackViewCount() {
        albumModel.getAlbumTracksViewCount(id, new ObjectCallback<AlbumsTrackViewCountResponse>() {
            @Override
            public void onSuccess(AlbumsTrackViewCountResponse response) {
                if (isViewAttached()) {
                    // A null list leaves the counts and the view unchanged. Counts are matched by
                    // content id against loaded tracks only; each loaded page asks again.
                    if (response.getTracksViewCountList() != null) {
                        // If several entries share a content id, the last one's count wins, and
                        // every loaded track with that id receives it.
                        for (TracksViewCount viewCount : response.getTracksViewCountList()) {
                            for (Track t : tracks) {
                                if (viewCount.getContentID().equals(t.getId())) {
                                    t.setViewCount(viewCount.getCount());
                                }
                            }
                        }

                        view().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int code, String reason) {
                if (isViewAttached()) {
                    view().showError(code + " " + reason);
                }
            }
        });
    }

    private void updateAlbum() {
        if (isViewAttached() && album != null) {
            view().setAlbumInfo(album);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        dataSetChanged(tracks);

        if (isViewAttached()) {
            view().notifyDataSetChanged();
        }
    }

    @Override
    protected CommonTracksModel getModel() {
        return albumModel;
    }

    @Override
    public HashMap<String, Integer> getTrackViewCount() {
        // This always returns null. View counts are kept on the Track objects, set in
        // getAlbumTrackViewCount.
        return null;
    }
}
