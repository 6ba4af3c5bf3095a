/*
 * Drives the artist screen. It fetches the artist's info, a page of albums and a page of tracks
 * through the artist model and pushes each result to the attached view. It keeps the last result
 * of each fetch together with the id it was fetched for, so a repeat call for the same id replays
 * the stored data instead of fetching again. Follow checks, follows and unfollows go straight to
 * the model; a follow or unfollow is logged only once artist info is loaded. Fetched tracks are
 * also passed to the shared track base class through dataSetChanged.
 */
package mm.com.sellel.a.screens.artist.impl;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;
import mm.com.sellel.a.player.loaders.ArtistTracksLoader;
import mm.com.sellel.a.player.loaders.TracksLoader;
import mm.com.sellel.a.screens.artist.ArtistModel;
import mm.com.sellel.a.screens.artist.ArtistPresenter;
import mm.com.sellel.a.screens.artist.ArtistView;

public class DefaultArtistPresenter extends CommonTrackBasePresenter<ArtistView> implements ArtistPresenter {
    /**
     * Page size for album requests, kept as text because the model takes paging values as strings.
     */
    private final String LENGTH = "5";
    private final String TRACKS_COUNT = "5";
    /**
     * Number of tracks the view is told to show out of the fetched list.
     */
    private final int SHOWED_TRACK = 5;

    private ArtistModel artistModel;
    /**
     * Artist id the stored albumList belongs to; it is set only on a successful fetch while a view
     * is attached.
     */
    private String currentId = "";
    private List<Album> albumList;
    private List<Track> trackList;
    /**
     * Artist id the stored trackList belongs to; it is updated under the same rule as currentId.
     */
    private String currentTracksId = "";
    private Track.Artist artist;
    /**
     * Built from the same model. setArtistId gives it its source id, and getTrackLoader returns
     * it.
     */
    private ArtistTracksLoader loader;

    public DefaultArtistPresenter(ArtistModel artistModel) {
        this.artistModel = artistModel;
        this.loader = new ArtistTracksLoader(artistModel);
    }

    @Override
    public void setArtistId(String id) {
        loader.setSourceId(id);
    }

    @Override
    public void getArtistInfo(final String id) {
        // A fetch happens when no artist is stored or the stored one has a different id; otherwise
        // the stored artist is shown again.
        if (artist == null || !artist.getId().equals(id)) {
            artistModel.getArtistInfo(id, new ObjectCallback<ArtistsResponse>() {
                @Override
                public void onSuccess(ArtistsResponse data) {
                    // The result is stored only while a view is attached, so a response that
                    // arrives after detach is dropped and the next call fetches again.
                    if (isViewAttached()) {
                        artist = data.getArtist();
                        if (artist != null) {
                            view().setArtistInfo(artist);
                        }
                    }
                }

                @Override
                public void onFailure(int error, String message) {
                    if (isViewAttached()) {
                        view().showError(error + " " + message);
                    }
                }
            });
        } else if (isViewAttached()) {
            if (artist != null) {
                view().setArtistInfo(artist);
            }
        }

    }

    @Override
    public void getArtistsAlbums(final String id, int page) {
        // The page number is not part of this check. Once albums are stored for an id, any page
        // value for that id replays the stored list.
        if (albumList == null || !currentId.equals(id)) {
            // "" + page turns the int into the string the model expects; for example, page 2
            // becomes "2".
            artistModel.getArtistsAlbums(id, "" + page, LENGTH, new ObjectCallback<List<Album>>() {
                @Override
                public void onSuccess(List<Album> data) {
                    if (isViewAttached()) {
                        currentId = id;
                        DefaultArtistPresenter.this.albumList = data;
                        view().addAlbums(data);
                    }
                }

                @Override
                public void onFailure(int error, String message) {
                    if (isViewAttached()) {
                        view().showError(error + " " + message);
                    }
                }
            });
        } else if (isViewAttached()) {
            view().addAlbums(albumList);
        }
    }

    @Override
    public void getArtistsTracks(final String id, int page) {
        if (trackList == null || !currentTracksId.equals(id)) {
            artistModel.getArtistsTracks(id, "" + page, TRACKS_COUNT, new ObjectCallback<List<Track>>() {
                @Override
                public void onSuccess(List<Track> data) {
                    if (isViewAttached()) {
                        currentTracksId = id;
                        trackList = data;
                        // The new list goes to the base presenter before the view draws it, so
                        // both work from the same list.
                        dataSetChanged(trackList);
                        // The view receives the full list and SHOWED_TRACK (5) as the number to
                        // show.
                        view().addTracks(SHOWED_TRACK, data);
                    }
                }

                @Override
                public void onFailure(int error, String message) {
                    if (isViewAttached()) {
                        view().showError(error + " " + message);
                    }
                }
            });
        } else if (isViewAttached()) {
            view().addTracks(SHOWED_TRACK, trackList);
        }

    }

    @Override
    public void checkFollowStatus(final String artistId, String accountId) {
        artistModel.checkFollowStatus(artistId, accountId, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached()) {
                    // A status read passes false as the second argument; putFollow and
                    // deleteFollow pass true.
                    view().setFollow(data, false);
                }
            }

            @Override
            public void onFailure(int error, String message) {
                if (isViewAttached()) {
                    view().showError(error + " " + message);
                }
            }
        });
    }

    @Override
    public void deleteFollow(final String artistId, String accountId) {
        artistModel.deleteFollow(artistId, accountId, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The unfollow is reflected only when the model reports true; a false result
                // leaves the view unchanged.
                if (isViewAttached() && data) {
                    view().setFollow(false, true);
                    // Logging needs the artist loaded by getArtistInfo; if that has not arrived
                    // yet, no event is logged.
                    if(artist!=null)  {
                        EventLogger.getInstance().logUnFollowArtist(artist.getNames().getName(), artist.getId());
                    }
                }
            }

            @Override
            public void onFailure(int error, String message) {
                if (isViewAttached()) {
                    view().showError(error + " " + message);
                }
            }
        });
    }

    @Override
    public void putFollow(String artistId, String accountId) {
        artistModel.putFollow(artistId, accountId, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewAttached() && isViewAttached()) {
                    // The model's result is used directly as the new follow state.
                    view().setFollow(data, true);
                    if(artist!=null) {
                        EventLogger.getInstance().logFollowArtist(artist.getNames().getName(), artist.getId());
                    }
                }
            }

            @Override
            public void onFailure(int error, String message) {
                if (isViewAttached()) {
                    view().showError(error + " " + message);
                }
            }
        });
    }

    @Override
    protected CommonTracksModel getModel() {
        return artistModel;
    }

    @Override
    public TracksLoader getTrackLoader() {
        return loader;
    }

    @Override
    public void notifyDataSetChanged() {
        // The stored trackList is re-sent to the base class even when no view is attached; only
        // the redraw needs a view.
        dataSetChanged(trackList);
        if (isViewAttached()) {
            view().notifyDataSetChanged();
        }
    }
}
