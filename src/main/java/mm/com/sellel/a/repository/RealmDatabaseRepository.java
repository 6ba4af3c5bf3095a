/*
 * Implements the local store on Realm, using one default Realm, opened when the repository is
 * built, for all reads and for starting writes. Most writes run as asynchronous transactions on a
 * background Realm passed to each lambda, and several then post EventBus events
 * (EventDataSetChanged, EventStartSync) so other parts can refresh or start syncing. insertTracks,
 * insertAlbums, insertArtists and removeLogJournal instead block the calling thread. Track rows
 * carry a status and an audio URL pointing at a local file, and the insert and removal paths
 * update those two together with the file on disk.
 */
package mm.com.sellel.a.repository;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mm.com.sellel.a.common.DownloadManagerHelper;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.EventStartSync;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.realm.RealmAlbum;
import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.model.realm.RealmLogJournal;
import mm.com.sellel.a.model.realm.RealmNames;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.realm.RealmTrackArtist;
import mm.com.sellel.a.model.realm.RealmTrackLog;

import org.greenrobot.eventbus.EventBus;

public class RealmDatabaseRepository implements DatabaseRepository{

    /**
     * Realm instances are bound to the thread that opened them, so this one belongs to the thread
     * that built the repository. The live results returned by the find methods belong to it as
     * well and must be read on that thread.
     */
    private Realm realm;

    @Inject
    public RealmDatabaseRepository() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void insertRecentlyPlayed(Object item, String sourceType) {
        // The lambda's realm parameter is a background instance for this transaction only and
        // shadows the field of the same name.
        realm.executeTransactionAsync(realm -> {

            // Two RealmNames rows are made from the same item, with true passed to setObjectData
            // for the one stored as title and false for the one stored as subtitle.
            RealmNames title = realm.createObject(RealmNames.class);
            title.setObjectData(item, true);

            RealmNames subtitle = realm.createObject(RealmNames.class);
            subtitle.setObjectData(item, false);

            RealmRecentlyPlayed played = new RealmRecentlyPlayed(item);
            played.setTitle(title);
            played.setSubtitle(subtitle);

            // insertOrUpdate copies the unmanaged RealmRecentlyPlayed into the store, replacing a
            // row with the same primary key if its class declares one.
            realm.insertOrUpdate(played);
        });
    }

    @Override
    public RealmResults<RealmRecentlyPlayed> findAllRecentlyPlayed() {
        // Live results, newest first by createdAt, which update as later transactions commit.
        return realm.where(RealmRecentlyPlayed.class).findAllSorted("createdAt", Sort.DESCENDING);
    }

    @Override
    public void insertPlaylists(List<PlayList> playLists) {
        realm.executeTransactionAsync(realm -> {
            for (PlayList playList : playLists)
                realm.insertOrUpdate(new RealmPlaylist(playList));
        }, () -> {}, error -> {});
    }

    @Override
    public void insertPlaylist(PlayList playList) {
        realm.executeTransactionAsync(realm -> realm.insertOrUpdate(new RealmPlaylist(playList)));
    }

    @Override
    public void removePlaylistsNotEqualToIds(List<String> ids) {
        realm.executeTransactionAsync(realm -> {
            // With an empty list nothing is deleted, so an empty id set leaves every stored
            // playlist in place. Example: ids [p1, p2] with stored p1, p2, p3 deletes only p3.
            if (!ids.isEmpty())
                realm.where(RealmPlaylist.class).not().in("playlistID", ids.toArray(new String[ids.size()])).findAll().deleteAllFromRealm();
        });
    }

    @Override
    public void updatePlaylistPrivacy(String playlistId, boolean shared) {
        realm.executeTransactionAsync(realm -> {
            // The playlist is looked up by playlistID and the flag is stored as "Y" or "N"; the
            // row must exist, because findFirst returns null otherwise.
            RealmPlaylist realmPlaylist = realm.where(RealmPlaylist.class).like("playlistID", playlistId).findFirst();
            realmPlaylist.setShared(shared ? "Y" : "N");
            realm.insertOrUpdate(realmPlaylist);
        });
    }

    @Override
    public void updatePlaylistItems(String playlistId, String items, ObjectCallback<Boolean> callback) {
        realm.executeTransactionAsync(realm -> {
            RealmPlaylist realmPlaylist = realm.where(RealmPlaylist.class).like("playlistID", playlistId).findFirst();
            realmPlaylist.setItems(items);
            realm.insertOrUpdate(realmPlaylist);
        }, () -> {
            EventBus.getDefault().post(new EventStartSync());
            callback.onSuccess(true);
        }, error -> callback.onSuccess(false));
    }

    @Override
    public void addPlaylistItems(String playlistId, String items) {
        realm.executeTransactionAsync(realm -> {
            RealmPlaylist realmPlaylist = realm.where(RealmPlaylist.class).like("playlistID", playlistId).findFirst();
            // Unlike updatePlaylistItems, which replaces the items through setItems, this goes
            // through addItems and posts no sync event or callback.
            realmPlaylist.addItems(items);
            realm.insertOrUpdate(realmPlaylist);
        });
    }

    @Override
    public void renamePlaylist(String playlistId, String name) {
        realm.executeTransactionAsync(realm -> {
            RealmPlaylist realmPlaylist = realm.where(RealmPlaylist.class).like("playlistID", playlistId).findFirst();
            realmPlaylist.setName(name);
            realm.insertOrUpdate(realmPlaylist);
        });
    }

    @Override
    public void removePlaylist(String playlistId) {
        realm.executeTransactionAsync(realm -> {
            // Deletes every row whose playlistID matches, not only the first.
            RealmResults<RealmPlaylist> realmPlaylist = realm.where(RealmPlaylist.class).like("playlistID", playlistId).findAll();
            realmPlaylist.deleteAllFromRealm();
        });
    }

    @Override
    public RealmResults<RealmPlaylist> findAllPlaylists() {
        // Most recently modified first.
        return realm.where(RealmPlaylist.class).findAllSorted("lastModifyDateTime", Sort.DESCENDING);
    }

    @Override
    public RealmPlaylist findPlaylistById(String playlistId) {
        return realm.where(RealmPlaylist.class).like("playlistID", playlistId).findFirst();
    }

    @Override
    public synchronized void insertTracks(List<Track> tracks) {
        realm.executeTransaction(realm -> {
            for (Track track : tracks) {
                RealmTrack playTrack = new RealmTrack(track);
                // Artist links are made as new RealmTrackArtist rows inside the transaction, one
                // per artist, and attached to the unmanaged track before it is stored.
                RealmList<RealmTrackArtist> realmArtists = new RealmList<>();
                for (Track.Artist artist : track.getArtists()) {
                    RealmTrackArtist trackArtist = realm.createObject(RealmTrackArtist.class);
                    trackArtist.set(artist.getId(), artist.getNames().getName());
                    realmArtists.add(trackArtist);
                }
                playTrack.setArtists(realmArtists);

                // Must run before insertOrUpdate: it reads the row already stored under this id,
                // and a downloaded file found there is carried over so that the re-insert does not
                // lose it.
                checkTrackFile(realm, playTrack, playTrack.getId());

                realm.insertOrUpdate(playTrack);
            }
        });
    }

    @Override
    public void insertTrack(Track track, ValueCallback<Boolean> callback) {
        realm.executeTransactionAsync(realm -> {
            RealmTrack playTrack = new RealmTrack(track);
            RealmList<RealmTrackArtist> realmArtists = new RealmList<>();
            for (Track.Artist artist : track.getArtists()) {
                RealmTrackArtist trackArtist = realm.createObject(RealmTrackArtist.class);
                trackArtist.set(artist.getId(), artist.getNames().getName());
                realmArtists.add(trackArtist);
            }
            playTrack.setArtists(realmArtists);

            checkTrackFile(realm, playTrack, playTrack.getId());

            realm.insertOrUpdate(playTrack);
        },() -> {
            if (callback != null)
                callback.onReceiveValue(true);
        });
    }

    /**
     * Returns true and copies the stored audio URL and DOWNLOADED status onto item when a row with
     * trackId exists and its URL path names an existing file; otherwise item keeps the values it
     * came with.
     */
    private boolean checkTrackFile(Realm realm, RealmTrack item, String trackId) {
        RealmTrack track = realm.where(RealmTrack.class)
                .equalTo("id", trackId)
                .findFirst();
        if (track != null) {
            File file = new File(Uri.parse(track.getAudioUrl()).getPath());
            if (file.exists()) {
                item.setAudioUrl(track.getAudioUrl());
                item.setStatus(TrackStatus.DOWNLOADED.toString());
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeTracksNotEqualToIds(String tracksIds) {
        realm.executeTransactionAsync(realm -> {
            // Downloaded tracks are kept whatever the id list says. Example: ids "a,b" with stored
            // a, b, c and a downloaded d deletes only c.
            realm.where(RealmTrack.class)
                    .notEqualTo("status", TrackStatus.DOWNLOADED.toString())
                    .not()
                    .in("id", tracksIds.split(","))
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    @Override
    public void changeTrackStatus(String id, String audioUrl, Long downloadId, TrackStatus trackStatus) {
        realm.executeTransactionAsync(realm -> {
            RealmTrack track = null;
            if (id != null) {
                track = realm.where(RealmTrack.class)
                        .equalTo("id", id)
                        .findFirst();
            } else {
                track = realm.where(RealmTrack.class)
                        .equalTo("downloadId", downloadId)
                        .findFirst();
            }

            // If no row matches, nothing is written, but the success callback below still posts
            // its events.
            if (track != null) {
                track.setAudioUrl(audioUrl);
                track.setStatus(trackStatus.toString());
                // The given downloadId is stored whichever way the row was found, null included.
                track.setDownloadId(downloadId);

                realm.insertOrUpdate(track);
            }
        }, () -> {
            // Posted after every successful commit. EventStartSync also requires DOWNLOADED status
            // and an empty DownloadManagerHelper, and it carries id, which is null when the row
            // was found by downloadId.
            EventBus.getDefault().post(new EventDataSetChanged());
            if (trackStatus.equals(TrackStatus.DOWNLOADED))
                if (DownloadManagerHelper.getInstance().isEmpty())
                    //Start change log synchronization once no downloads are pending
                    EventBus.getDefault().post(new EventStartSync(id));
        });
    }

    @Override
    public void removeTrackFromSD(String trackId) {
        realm.executeTransactionAsync(realm -> {
            RealmTrack realmTrack = realm.where(RealmTrack.class)
                    .equalTo("id", trackId)
                    .findFirst();

            if (realmTrack != null) {

                // The file is deleted before the row is reset to NONE with an empty URL, and the
                // deletion is logged with the title, album and artist read from the row.
                File file = new File(Uri.parse(realmTrack.getAudioUrl()).getPath());
                if (file.exists())
                    file.delete();

                realmTrack.setStatus(TrackStatus.NONE.toString());
                realmTrack.setAudioUrl("");

                realm.insertOrUpdate(realmTrack);
                EventLogger.getInstance().deleteSong(trackId, realmTrack.getTitle(), realmTrack.getAlbumName(), realmTrack.getArtistName());
            }
        }, () -> {
            EventBus.getDefault().post(new EventDataSetChanged());
        });
    }

    @Override
    public void removeDownloadedTracksFromSD(List tracks) {
        // Accepts a raw list that may mix RealmTrack and Track elements, and other element types
        // are ignored. Only ids collected here are touched, and when none are collected no
        // transaction starts.
        List<String> trackIds = new ArrayList<>();
        for (Object object : tracks) {
            if (object instanceof  RealmTrack) {
                RealmTrack item = (RealmTrack)object;
                if (item.getStatus().equals(TrackStatus.DOWNLOADED))
                    trackIds.add(item.getId());
            }
            if (object instanceof  Track) {
                Track item = (Track)object;
                if (item.getTrackStatus().equals(TrackStatus.DOWNLOADED))
                    trackIds.add(item.getId());
            }
        }

        if (trackIds.size() > 0)
            realm.executeTransactionAsync(realm -> {
                // Each matched row loses its local file and is reset to NONE with an empty URL,
                // then one EventDataSetChanged is posted for the whole batch.
                RealmResults<RealmTrack> realmTracks = realm.where(RealmTrack.class)
                        .in("id", trackIds.toArray(new String[trackIds.size()]))
                        .findAll();

                if (realmTracks != null) {
                    for (RealmTrack track : realmTracks) {
                        File file = new File(Uri.parse(track.getAudioUrl()).getPath());
                        if (file.exists())
                            file.delete();

                        track.setStatus(TrackStatus.NONE.toString());
                        track.setAudioUrl("");

                        realm.insertOrUpdate(track);
                    }
                }
            }, () -> {
                EventBus.getDefault().post(new EventDataSetChanged());
            });
    }

    @Override
    public RealmResults<RealmTrack> findAllTracks() {
        return realm.where(RealmTrack.class).findAllSorted("title");
    }

    @Override
    public RealmResults<RealmTrack> findAllDownloadedTracks() {
        return realm.where(RealmTrack.class).equalTo("status", TrackStatus.DOWNLOADED.toString()).findAllSorted("title");
    }

    @Override
    public List<Track> findTracks(String ids) {
        List<Track> tracks = new ArrayList<>();
        // Null or empty ids give an empty list. Each id costs one query, results keep the order of
        // ids, and a repeated id yields the track twice. Example: "t1,x,t1" with only t1 stored
        // gives [t1, t1].
        if (!TextUtils.isEmpty(ids)) {

            for (String s : ids.split(",")) {
                RealmTrack track = realm.where(RealmTrack.class).equalTo("id", s).findFirst();
                if (track != null)
                    tracks.add(new Track(track));
            }
        }
        tracks.removeAll(Collections.singleton(null));
        return tracks;
    }

    @Override
    public RealmTrack findTrack(String trackId) {
        return realm.where(RealmTrack.class).equalTo("id", trackId).findFirst();
    }

    @Override
    public void insertAlbums(List<Album> albums) {
        realm.executeTransaction(realm -> {
            for (Album album : albums) {
                RealmAlbum realmAlbum = new RealmAlbum(album);
                // Counts the stored tracks carrying this albumId, so tracks must be inserted first
                // for the count to be right. Example: three stored tracks with albumId A give
                // RealmAlbum A a count of 3.
                int trackQuantity = realm.where(RealmTrack.class).equalTo("albumId", album.getId()).findAll().size();
                realmAlbum.setTracks(trackQuantity);
                realm.insertOrUpdate(realmAlbum);
            }
        });
    }

    @Override
    public void removeAlbumsNotEqualToIds(String albumIds) {
        realm.executeTransactionAsync(realm -> {
            // Unlike tracks, albums are removed whatever their status when their id is missing
            // from the comma-separated list.
            realm.where(RealmAlbum.class)
                    .not()
                    .in("id", albumIds.split(","))
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    @Override
    public RealmResults<RealmAlbum> findAllAlbums() {
        return realm.where(RealmAlbum.class).findAllSorted("title");
    }

    @Override
    public RealmResults<RealmTrack> findTracksByAlbumID(String albumId) {
        return realm.where(RealmTrack.class).equalTo("albumId", albumId).findAll();
    }

    @Override
    public void insertArtists(List<Track.Artist> artists) {
        realm.executeTransaction(realm -> {
            for (Track.Artist artist : artists) {
                RealmArtist realmArtist = new RealmArtist(artist);
                realm.insertOrUpdate(realmArtist);
            }
        });
    }

    @Override
    public void removeArtistsNotEqualToIds(String artistsIds) {
        realm.executeTransactionAsync(realm -> {
            realm.where(RealmArtist.class)
                    .not()
                    .in("id", artistsIds.split(","))
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    @Override
    public RealmResults<RealmArtist> findAllArtists() {
        return realm.where(RealmArtist.class).findAllSorted("name");
    }

    @Override
    public RealmResults<RealmTrack> findTracksByArtistID(String artistId) {
        // Matches by substring on the artistIds field, not by exact id.
        return realm.where(RealmTrack.class).contains("artistIds", artistId).findAll();
    }

    @Override
    public void writeSongLog(String songId, String actionType, String actionTime, String duration,
                             String categoryId, String subItemType, String genre, String journalId) {
        realm.executeTransactionAsync(realm -> {
            // Only the first journal is used. A new one is created when none exists; otherwise its
            // existing logs are copied into a fresh list and the new entry is appended. Example: a
            // journal with two logs ends with three.
            RealmLogJournal logJournal = realm.where(RealmLogJournal.class).findFirst();

            // The user's member id, plan, phone, email and region are copied into every entry, so
            // getUser must return a user here.
            User user = UserManager.getInstance().getUser();

            RealmList<RealmTrackLog> logs = new RealmList<>();

            // Formatted in the default time zone with ASCII digits, with the zone offset appended.
            String currentDateTime = String.valueOf((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US))
                    .format(new Date()));

            if(logJournal == null){
                // journalId and currentDateTime are used only when the journal is created; later
                // calls keep the first values.
                logJournal = new RealmLogJournal(journalId, "AndroidClient", currentDateTime);
            }else {
                logs.addAll(logJournal.getTrackLogs());
            }

            RealmTrackLog log = realm.createObject(RealmTrackLog.class);
            log.set(actionType, user.memberId, user.subscriptionPlanCode, songId,
                    actionTime, duration, categoryId, user.phoneNumber,
                    user.email, user.region, subItemType,
                    genre, String.valueOf(27));

            logs.add(log);

            logJournal.setTrackLogs(logs);
            realm.insertOrUpdate(logJournal);
        });
    }

    @Override
    public RealmLogJournal getLogJournal() {
        // Returns the first journal, or null when none has been written.
        return realm.where(RealmLogJournal.class).findFirst();
    }


    @Override
    public void removeLogJournal() {
        // Blocking transaction that deletes every stored journal, not just the first one that
        // getLogJournal returns.
        realm.executeTransaction(realm -> {
            RealmResults<RealmLogJournal> journal = realm.where(RealmLogJournal.class).findAll();
            journal.deleteAllFromRealm();
        });
    }
}
