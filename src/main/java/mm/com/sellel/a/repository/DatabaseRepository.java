/*
 * Declares the app's local store for recently played items, playlists, tracks, albums, artists and
 * the song-action log journal. Reads hand back RealmResults or Realm objects straight from the
 * store. Writes return nothing, and a few report completion through a callback. The
 * removeXNotEqualToIds methods keep only the ids given, which reduces each table to a known set of
 * ids.
 */
package mm.com.sellel.a.repository;

import android.webkit.ValueCallback;

import io.realm.RealmResults;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmAlbum;
import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.model.realm.RealmLogJournal;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.realm.RealmRecentlyPlayed;
import mm.com.sellel.a.model.realm.RealmTrack;

public interface DatabaseRepository {

    void insertRecentlyPlayed(Object item, String type);

    RealmResults<RealmRecentlyPlayed> findAllRecentlyPlayed();

    void insertPlaylists(List<PlayList> playLists);

    void insertPlaylist(PlayList playList);

    /**
     * Takes a list, whereas the track, album and artist variants below take one comma-separated
     * string.
     */
    void removePlaylistsNotEqualToIds(List<String> ids);

    void updatePlaylistPrivacy(String playlistId, boolean shared);

    /**
     * The callback receives true once the write is stored and false if it fails.
     */
    void updatePlaylistItems(String id, String items, ObjectCallback<Boolean> callback);

    void addPlaylistItems(String playlistId, String items);

    void renamePlaylist(String playlistId, String name);

    void removePlaylist(String playlistId);

    RealmResults<RealmPlaylist> findAllPlaylists();

    RealmPlaylist findPlaylistById(String playlistId);

    void insertTracks(List<Track> tracks);

    void insertTrack(Track track, ValueCallback<Boolean> callback);

    void removeTracksNotEqualToIds(String tracksIds);

    /**
     * The row is found by id, or by downloadId when id is null.
     */
    void changeTrackStatus(String id, String audioUrl, Long downloadId, TrackStatus trackStatus);

    void removeTrackFromSD(String trackId);

    void removeDownloadedTracksFromSD(List tracks);

    RealmResults<RealmTrack> findAllTracks();

    RealmResults<RealmTrack> findAllDownloadedTracks();

    /**
     * ids holds comma-separated track ids; ids with no stored track are left out of the
     * result.
     */
    List<Track> findTracks(String ids);

    RealmTrack findTrack(String trackId);

    void insertAlbums(List<Album> albums);

    void removeAlbumsNotEqualToIds(String albumIds);

    RealmResults<RealmAlbum> findAllAlbums();

    RealmResults<RealmTrack> findTracksByAlbumID(String albumId);

    void insertArtists(List<Track.Artist> artists);

    void removeArtistsNotEqualToIds(String artistsIds);

    RealmResults<RealmArtist> findAllArtists();

    RealmResults<RealmTrack> findTracksByArtistID(String artistId);

    /**
     * journalId names a new journal only when none is stored yet; otherwise the entry joins the
     * existing one.
     */
    void writeSongLog(String songId, String actionType, String actionTime, String duration, String categoryId, String subItemType, String genre, String journalId);

    RealmLogJournal getLogJournal();

    void removeLogJournal();

}
