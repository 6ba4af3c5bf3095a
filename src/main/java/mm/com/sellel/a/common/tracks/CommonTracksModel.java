/*
 * Data access contract for tracks. It splits into local record operations and network calls, whose
 * results arrive through callbacks.
 */
package mm.com.sellel.a.common.tracks;

import android.webkit.ValueCallback;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.retrofit.TracksResponse;

public interface CommonTracksModel {

    RealmTrack findTrack(String id);

    /**
     * The callback's Long is the download id, later passed to cancelDownload; the base presenter
     * always asks for quality "256".
     */
    void downloadTrack(String id, String quality, String title, ObjectCallback<Long> callback);

    void getTrackInfo(String id, ObjectCallback<TracksResponse> callback);

    void cancelDownload(Long id);

    void insertTrack(Track track, ValueCallback<Boolean> callback);

    /**
     * The base presenter passes an empty audioUrl on both LOADING and NONE.
     */
    void changeTrackStatus(String id, String audioUrl, Long downloadId, TrackStatus status);

    void removeTrack(String id);

    void removeDownloadedTracks(List tracks);
}
