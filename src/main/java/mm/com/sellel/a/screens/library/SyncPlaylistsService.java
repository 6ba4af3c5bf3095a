/*
 * Background job that copies playlists, tracks, albums and artists from the network into the local
 * database. If TRACK_IDS is set, onHandleWork fetches those tracks; otherwise it fetches the
 * member playlists and takes their track ids. PLAYLIST_IDS also fetches the named playlists.
 * Tracks are requested in comma-separated parts of up to PART ids, one part after the other, and
 * the album and artist ids they reference are fetched afterwards. Stale rows are pruned only when
 * trackIds is empty.
 */
package mm.com.sellel.a.screens.library;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.EventFinishSync;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.retrofit.AlbumsResponse;
import mm.com.sellel.a.model.retrofit.ArtistsResponse;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

import org.greenrobot.eventbus.EventBus;

public class SyncPlaylistsService extends JobIntentService {

    public static final String TRACK_IDS = "TRACK_IDS";
    public static final String PLAYLIST_IDS = "PLAYLIST_IDS";
    private final int PART = 50;
    @Inject
    NetworkRepository networkRepository;

    @Inject
    DatabaseRepository databaseRepository;

    private String trackIds;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen before onHandleWork runs, because onHandleWork uses both
        // repository fields.
        AndroidInjection.inject(this);
    }

    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService needs the same job id for all work enqueued to this class.
        enqueueWork(context, SyncPlaylistsService.class, 200200, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The assignment stores the extra in trackIds, which getTracks(String) reads to decide
        // whether it may prune.
        if (!TextUtils.isEmpty(trackIds = intent.getStringExtra(TRACK_IDS))) {
            getTracks(intent.getStringExtra(TRACK_IDS));
        } else {
            getPlaylists();
        }
        // This runs whichever branch was taken above, so one intent can start both a track sync
        // and a playlist fetch.
        if (!TextUtils.isEmpty(intent.getStringExtra(PLAYLIST_IDS))) {
            getPlaylist(intent.getStringExtra(PLAYLIST_IDS));
        }
    }

    private void getPlaylist(String playlistId) {
        networkRepository.getPlaylists(playlistId, new Callback<List<PlayList>>() {
            @Override
            public void onSuccess(List<PlayList> t) {
                databaseRepository.insertPlaylists(t);
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    private void getPlaylists() {
        networkRepository.getMemberPlaylists("300", new ObjectCallback<List<PlayList>>() {
            @Override
            public void onSuccess(List<PlayList> result) {
                databaseRepository.insertPlaylists(result);
                List<String> playlistIds = new ArrayList<>();
                // A set, so a track that appears in several playlists is requested once: items
                // "1,2" and "2,3" give {1,2,3}.
                HashSet<String> idsTracks = new HashSet<>();
                if (result != null) {
                    for (PlayList playlist : result) {
                        idsTracks.addAll(Arrays.asList(playlist.getItems().split(",")));
                        playlistIds.add(playlist.getPlaylistID());
                    }
                    // The track chain starts before stale playlists are removed; only the playlist
                    // ids from this result are kept.
                    getTracks(TextUtils.join(",", idsTracks));
                    databaseRepository.removePlaylistsNotEqualToIds(playlistIds);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    private void getTracks(String ids) {
        // trackIds is read when this runs. If it is empty, this is a full sync, so the stored
        // tracks are trimmed to these ids before fetching.
        boolean prune = TextUtils.isEmpty(trackIds);
        if (prune) {
            databaseRepository.removeTracksNotEqualToIds(ids);
        }
        HashSet<String> idsAlbums = new HashSet<>();
        HashSet<String> idsArtist = new HashSet<>();
        // getParts returns at least one part, even for an empty string, so parts.get(0) is always
        // valid.
        getTracks(0, getParts(ids), idsAlbums, idsArtist, prune);
    }

    /**
     * Each part is requested only from the previous part's success callback. A failed part ends
     * the chain with EventFinishSync, leaving albums and artists as they were: pruning them by
     * the tracks fetched so far would drop those of the failed part.
     */
    private void getTracks(int i, List<String> parts, HashSet<String> idsAlbums, HashSet<String> idsArtist,
            boolean prune) {
        networkRepository.getTracks(parts.get(i), new ObjectCallback<TracksResponse>() {
            @Override
            public void onSuccess(TracksResponse result) {
                databaseRepository.insertTracks(result.getResults());
                // Album and artist ids collect in the shared sets across all parts, so each is
                // fetched only once at the end.
                for (Track track : result.getResults()) {
                    idsAlbums.add(track.getAlbum().getId());
                    idsArtist.addAll(track.getArtistListIds());
                }
                // The next part is requested only after this one succeeds; the last part starts
                // the album and artist fetches.
                if ((i + 1) < parts.size()) {
                    getTracks(i + 1, parts, idsAlbums, idsArtist, prune);
                } else {
                    getAlbums(idsAlbums, prune);
                    getArtists(idsArtist, prune);
                    // Posted right after getAlbums and getArtists return, without waiting for
                    // their callbacks.
                    EventBus.getDefault().post(new EventFinishSync());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                EventBus.getDefault().post(new EventFinishSync());
            }
        });
    }

    private void getAlbums(HashSet<String> idsAlbums, boolean prune) {
        // An empty set joins to an empty string, which still becomes one part and one request.
        String ids = TextUtils.join(",", idsAlbums);
        if (prune) {
            databaseRepository.removeAlbumsNotEqualToIds(ids);
        }
        List<String> albumsPart = getParts(ids);
        // Unlike tracks, all parts are requested inside the loop, and a failed part is skipped
        // without notice.
        for (String part : albumsPart) {
            networkRepository.getAlbum(part, new ObjectCallback<AlbumsResponse>() {
                @Override
                public void onSuccess(AlbumsResponse result) {
                    databaseRepository.insertAlbums(result.getResults());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                }
            });
        }
    }

    private void getArtists(HashSet<String> idsArtist, boolean prune) {
        String ids = TextUtils.join(",", idsArtist);
        if (prune) {
            databaseRepository.removeArtistsNotEqualToIds(ids);
        }
        List<String> artistsPart = getParts(ids);
        for (String part : artistsPart) {
            networkRepository.getArtistInfo(part, new ObjectCallback<ArtistsResponse>() {
                @Override
                public void onSuccess(ArtistsResponse result) {
                    databaseRepository.insertArtists(result.getResults());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                }
            });
        }
    }

    /**
     * Cuts the ids into comma-joined chunks of at most PART. For 120 ids, count is 2, giving parts
     * [0,50) and [50,100), then the remainder [100,120): three parts. Exactly 100 ids give two
     * parts and no remainder.
     */
    private List<String> getParts(String ids) {
        List<String> insertParts = new ArrayList<>();
        List<String> listIds = new ArrayList<>(Arrays.asList(ids.split(",")));
        int count = listIds.size() / PART;
        for (int i = 0; i < count; i++) {
            insertParts.add(TextUtils.join(",", listIds.subList(i * PART, (i * PART) + PART)));
        }
        // The tail is added only when the ids don't divide evenly; an empty input splits into one
        // empty id and ends up here as a single part.
        if ((count * PART) < listIds.size()) {
            insertParts.add(TextUtils.join(",", listIds.subList(count * PART, listIds.size())));
        }
        return insertParts;
    }

}
