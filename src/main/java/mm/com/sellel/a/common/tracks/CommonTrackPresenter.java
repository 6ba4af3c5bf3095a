/*
 * Presenter contract for screens that list tracks. It covers downloading, cancelling and removing
 * tracks, binding to a media controller for play and shuffle state, and sharing tracks, artists,
 * playlists and albums.
 */
package mm.com.sellel.a.common.tracks;

import android.app.Activity;
import android.support.v4.media.session.MediaControllerCompat;

import java.util.List;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Track;

public interface CommonTrackPresenter<View extends BindView> extends Presenter<View> {
    void downloadTrack(String id, String title);

    void cancelDownload(String id);

    void removeDownloadedTracks(List track);

    void downloadAllTracks(List<Track> track);

    void initDownloadAllBtn(android.view.View view);

    /**
     * In the base presenter this stores the activity's controller, and setShuffle needs that
     * controller.
     */
    void onConnected(Activity activity);

    MediaControllerCompat getMediaControllerCompat();

    String getCurrentPlaylistId();

    /**
     * In the base presenter this toggles shuffle and returns true when it was switched on.
     */
    boolean setShuffle();

    void removeTrack(String id);

    void notifyDataSetChanged();

    void shareTrack(Activity activity, String id, String trackName, String artistName, String albumName);

    void shareArtist(Activity activity, String id, String artistName);

    void sharePlaylist(Activity activity, String id, String playlistName);

    void shareAlbum(Activity activity, String id, String artistName, String albumName);
}
