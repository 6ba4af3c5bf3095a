/*
 * Implements the tracks model by handing each call straight to one of two repositories. Lookups,
 * inserts, status changes and removals go to the database repository, and downloads, cancellation
 * and track info requests go to the network repository. Neither field is assigned here, so both
 * must be set from outside before any method runs, or the call fails with a NullPointerException.
 */
package mm.com.sellel.a.common.tracks;

import android.webkit.ValueCallback;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

public class CommonDefaultTracksModel implements CommonTracksModel {

    /**
     * Holds locally stored track records; used by findTrack, insertTrack, changeTrackStatus and
     * both remove methods.
     */
    public DatabaseRepository databaseRepository;
    public NetworkRepository networkRepository;

    @Override
    public RealmTrack findTrack(String id) {
        return databaseRepository.findTrack(id);
    }

    @Override
    public void downloadTrack(String id, String quality, String title, ObjectCallback<Long> callback) {
        networkRepository.downloadTrack(id, quality, title, callback);
    }

    @Override
    public void getTrackInfo(String id, ObjectCallback<TracksResponse> callback) {
        // Track info is fetched with the repository's getTracks call, and the response arrives
        // through the callback.
        networkRepository.getTracks(id, callback);
    }

    @Override
    public void cancelDownload(Long id) {
        networkRepository.cancelDownload(id);
    }

    @Override
    public void insertTrack(Track track, ValueCallback<Boolean> callback) {
        databaseRepository.insertTrack(track, callback);
    }

    @Override
    public void changeTrackStatus(String id, String audioUrl, Long downloadId, TrackStatus status) {
        databaseRepository.changeTrackStatus(id, audioUrl, downloadId, status);
    }

    @Override
    public void removeTrack(String id) {
        // Removal is delegated to the repository's removeTrackFromSD, not to a network call.
        databaseRepository.removeTrackFromSD(id);
    }

    @Override
    public void removeDownloadedTracks(List tracks) {
        databaseRepository.removeDownloadedTracksFromSD(tracks);
    }
}
