/*
 * Abstract presenter shared by track-listing screens. It mirrors play and shuffle state from a
 * media controller into the view, runs track downloads through the model, and builds share
 * intents. onConnected must run before setShuffle or getMediaControllerCompat is of use, because
 * they rely on the controller it stores; unregisterCallback undoes the callback registration it
 * makes. A download looks the track up, fetches and inserts it when it is not stored, checks the
 * storage permission, requests the download and then marks the track LOADING. Subclasses supply
 * the model through getModel and can use dataSetChanged to copy stored status onto list items.
 */
package mm.com.sellel.a.common.tracks;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;
import android.webkit.ValueCallback;

import androidx.core.app.ActivityCompat;

import java.nio.charset.StandardCharsets;
import java.util.List;

import mm.com.sellel.a.App;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.DownloadManagerHelper;
import mm.com.sellel.a.common.ShareBroadcastReceiver;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.screens.home.ContentType;

public abstract class CommonTrackBasePresenter<View extends CommonTracksView> extends BasePresenter<View> implements CommonTrackPresenter<View> {
    private static final int SHARE_REQUEST_CODE = 1;
    /**
     * Set in onConnected and null before that, or when the activity has no controller. updateView,
     * getCurrentPlaylistId and unregisterCallback check for null; setShuffle does not.
     */
    private MediaControllerCompat mediaController;
    /**
     * Forwards controller events to the view and drops them when no view is attached. It is
     * registered in onConnected and removed by unregisterCallback.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Any state other than STATE_PLAYING, such as paused, stopped or buffering, is
            // reported as not playing.
            if (isViewAttached()) view().onPlayStateChanged(state.getState() == PlaybackStateCompat.STATE_PLAYING);
        }

        @Override
        public void onShuffleModeChanged(int shuffleMode) {
            super.onShuffleModeChanged(shuffleMode);
            // Only SHUFFLE_MODE_ALL counts as enabled, so SHUFFLE_MODE_GROUP is shown as off.
            if (isViewAttached()) view().setShuffleModeEnabled(shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        }
    };


    @Override
    public void onConnected(Activity activity) {
        mediaController = MediaControllerCompat.getMediaController(activity);
        if (mediaController != null) {
            mediaController.registerCallback(mCallback);
            // Pushes the initial shuffle state after 150 ms on a Handler tied to the calling
            // thread's looper, and checks again that a view is attached when it fires.
            new Handler().postDelayed(() -> {
                if (isViewAttached())
                    view().setShuffleModeEnabled(mediaController.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
            }, 150);
        }
    }

    @Override
    public boolean setShuffle() {
        // Toggles shuffle: NONE or GROUP becomes ALL, and ALL becomes NONE. The return is true
        // when shuffle was switched on; it reflects the requested mode, while the view hears the
        // confirmed change through onShuffleModeChanged.
        int shuffleMode = mediaController.getShuffleMode();
        int mode;
        if (shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_ALL) {
            mode = PlaybackStateCompat.SHUFFLE_MODE_ALL;
        } else {
            mode = PlaybackStateCompat.SHUFFLE_MODE_NONE;
        }
        mediaController.getTransportControls().setShuffleMode(mode);
        return mode != PlaybackStateCompat.SHUFFLE_MODE_NONE;
    }

    @Override
    public void updateView() {
        if (isViewAttached() && mediaController != null) {
            view().onPlayStateChanged(mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
            view().setShuffleModeEnabled(mediaController.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
        }
    }

    @Override
    public MediaControllerCompat getMediaControllerCompat() {
        return mediaController;
    }

    /**
     * Supplied by each subclass; every lookup, download, status change and removal here goes
     * through it.
     */
    protected abstract CommonTracksModel getModel();

    @Override
    public String getCurrentPlaylistId() {
        // Returns the string stored under the "PlaybackService" key of the controller's extras, or
        // "" when there is no controller or no extras. If the key is absent, Bundle.getString
        // returns null.
        return mediaController != null && mediaController.getExtras() != null ? mediaController.getExtras().getString("PlaybackService") : "";
    }

    @Override
    public void downloadTrack(String id, String title) {
        // A stored track is downloaded at once. An unknown one is fetched from the network, logged
        // and inserted first, and it is downloaded inside the insert callback, so the record
        // exists before its status is set to LOADING.
        RealmTrack track = getModel().findTrack(id);
        if (track != null) {
            download(id, title);
            EventLogger.getInstance().logDownloadTrack(track.getTitle(), track.getAlbumName(), track.getArtistName(), new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext())), track.getId(), track.getDuration(), view().getMediaSourceName());
        } else {
            getModel().getTrackInfo(id, new ObjectCallback<TracksResponse>() {
                @Override
                public void onSuccess(TracksResponse tracksResponse) {
                    // Only the first result is used. A null or empty result list, or a detached
                    // view, ends the call with no download and no error.
                    if (tracksResponse.getResults() != null && tracksResponse.getResults().size() > 0) {
                        if (isViewAttached()) {
                            Track track = tracksResponse.getResults().get(0);
                            EventLogger.getInstance().logDownloadTrack(track.getTitle().getName(), track.getAlbum().getNames().getName(), track.getArtistName().getName(), new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext())), track.getId(), track.getStringDuration(), view().getMediaSourceName());
                            getModel().insertTrack(tracksResponse.getResults().get(0), new ValueCallback<Boolean>() {
                                @Override
                                public void onReceiveValue(Boolean value) {
                                    // The download starts whatever Boolean the insert reports,
                                    // false included.
                                    download(id, title);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (isViewAttached()) {
                        view().showError(errorCode + " " + message);
                    }
                }
            });
        }
    }

    @Override
    public void downloadAllTracks(List<Track> tracks) {
        // Tracks already DOWNLOADED are skipped. Stored tracks in any other status are downloaded
        // again, and unknown tracks are inserted first. The title is built as artist, " - ", then
        // track name; for example, artist "A" and track "B" give "A - B".
        for (Track track : tracks) {
            RealmTrack realmTrack = getModel().findTrack(track.getId());
            if (realmTrack == null || !realmTrack.getStatus().equals(TrackStatus.DOWNLOADED)) {
                if (realmTrack != null) {
                    download(track.getId(), track.getArtistName().getName() + " - " + track.getTitle().getName());
                } else {
                    getModel().insertTrack(track, value -> download(track.getId(), track.getArtistName().getName() + " - " + track.getTitle().getName()));
                }
            }
        }
    }

    /**
     * When WRITE_EXTERNAL_STORAGE is not granted, it returns without downloading, showing an error
     * or asking for the permission. Quality is fixed at "256". On success the download id is
     * registered with DownloadManagerHelper and stored on the track with status LOADING and an
     * empty audio URL.
     */
    private void download(String id, String title) {
        if (ActivityCompat.checkSelfPermission(App.getInstance().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getModel().downloadTrack(id, "256", title, new ObjectCallback<Long>() {
                @Override
                public void onSuccess(Long downloadId) {
                    DownloadManagerHelper.getInstance().addId(downloadId);
                    getModel().changeTrackStatus(id, "", downloadId, TrackStatus.LOADING);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (isViewAttached()) {
                        view().showError(errorCode + " " + message);
                    }
                }
            });
        }
    }

    @Override
    public void cancelDownload(String id) {
        // Unknown ids are ignored. Otherwise the stored download id is cancelled, and the track is
        // reset to NONE with download id 0 and an empty audio URL.
        RealmTrack track = getModel().findTrack(id);
        if (track != null) {
            getModel().cancelDownload(track.getDownloadId());
            getModel().changeTrackStatus(id, "", 0L, TrackStatus.NONE);
        }
    }

    @Override
    public void removeDownloadedTracks(List tracks) {
        getModel().removeDownloadedTracks(tracks);
    }

    @Override
    public void initDownloadAllBtn(android.view.View btn) {
        // GONE both hides the button and frees its layout space for free-plan users. The plan is
        // read once, when this is called.
        btn.setVisibility(UserManager.getInstance().isFreePlan() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void removeTrack(String id) {
        getModel().removeTrack(id);
    }

    /**
     * Mutates list items in place: each Track or Home.Item whose id is stored gets the stored
     * status and audio URL. Other object types, unstored ids and a null list are left as they are.
     */
    protected void dataSetChanged(List items) {
        if (items != null) {
            for (Object object : items) {
                if (object instanceof Track) {
                    Track track = (Track) object;
                    RealmTrack realmTrack = getModel().findTrack(track.getId());
                    if (realmTrack != null) {
                        track.setTrackStatus(realmTrack.getStatus());
                        track.setAudioUrl(realmTrack.getAudioUrl());
                    }
                }
                if (object instanceof Home.Item) {
                    Home.Item item = (Home.Item) object;
                    RealmTrack realmTrack = getModel().findTrack(item.getId());
                    if (realmTrack != null) {
                        item.setTrackStatus(realmTrack.getStatus());
                        item.setAudioUrl(realmTrack.getAudioUrl());
                    }
                }
            }
        }
    }

    @Override
    public void shareArtist(Activity activity, String id, String artistName) {
        Intent intentForSharing = getIntentForSharing(ContentType.ARTIST, id);

        // On API 22 and up, the chooser is given an IntentSender, so the chosen app is reported by
        // broadcast to ShareBroadcastReceiver. Below that, a plain chooser opens and the share is
        // logged right away.
        if (Build.VERSION.SDK_INT >= 22) {
            activity.startActivity(Intent.createChooser(intentForSharing, activity.getString(R.string.share_using), getIntentSender(activity, ContentType.ARTIST, "", artistName, "", id)));
        } else {
            shareTrack(activity, intentForSharing, ContentType.ARTIST, "", artistName, "", id);
        }
    }

    @Override
    public void sharePlaylist(Activity activity, String id, String playlistName) {
        Intent intentForSharing = getIntentForSharing(ContentType.PLAYLIST, id);

        if (Build.VERSION.SDK_INT >= 22) {
            // The playlist name goes in the trackName slot, which getIntentSender and logSharing
            // both read for PLAYLIST.
            activity.startActivity(Intent.createChooser(intentForSharing, activity.getString(R.string.share_using), getIntentSender(activity, ContentType.PLAYLIST, playlistName, "", "", id)));
        } else {
            shareTrack(activity, intentForSharing, ContentType.PLAYLIST, playlistName, "", "", id);
        }
    }

    @Override
    public void shareTrack(Activity activity, String id, String trackName, String artistName, String albumName) {
        Intent intentForSharing = getIntentForSharing(ContentType.TRACK, id);

        if (Build.VERSION.SDK_INT >= 22) {
            activity.startActivity(Intent.createChooser(intentForSharing, activity.getString(R.string.share_using), getIntentSender(activity, ContentType.TRACK, trackName, artistName, albumName, id)));
        } else {
            shareTrack(activity, intentForSharing, ContentType.TRACK, trackName, artistName, albumName, id);
        }
    }

    @Override
    public void shareAlbum(Activity activity, String id, String artistName, String albumName) {
        Intent intentForSharing = getIntentForSharing(ContentType.ALBUM, id);

        if (Build.VERSION.SDK_INT >= 22) {
            activity.startActivity(Intent.createChooser(intentForSharing, activity.getString(R.string.share_using), getIntentSender(activity, ContentType.ALBUM, "", artistName, albumName, id)));
        } else {
            shareTrack(activity, intentForSharing, ContentType.ALBUM, "", artistName, albumName, id);
        }
    }

    /**
     * Used below API 22. The share is logged as soon as the chooser starts, whether or not the
     * user goes on to pick an app.
     */
    private void shareTrack(Activity activity, Intent sendIntent, ContentType type, String trackName, String artistName, String albumName, String id) {
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_using)));
        logSharing(type, trackName, artistName, albumName, id);
    }

    private Intent getIntentForSharing(ContentType type, String id) {
        // The payload is type plus id, for example "type=track&id=42", Base64-encoded with
        // Base64.DEFAULT and appended after "es=".
        String invitation = "https://share.example/snshare/?es=" + Base64.encodeToString(("type=" + type.toString().toLowerCase() + "&id=" + id).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, invitation);
        return sendIntent;
    }

    private IntentSender getIntentSender(Context context, ContentType type, String trackName, String artistName, String albumName, String id) {
        Intent intent = new Intent(context, ShareBroadcastReceiver.class);
        // Cases fall through: TRACK adds the track, album and artist names; ALBUM adds the album
        // and artist names; ARTIST adds only the artist name. PLAYLIST stores its name, passed as
        // trackName, under "playlist_name".
        switch (type) {
            case TRACK:
                intent.putExtra("track_name", trackName);
            case ALBUM:
                intent.putExtra("album_name", albumName);
            case ARTIST:
                intent.putExtra("artist_name", artistName);
                break;
            case PLAYLIST:
                intent.putExtra("playlist_name", trackName);
                break;
        }
        // The content type is the enum name, such as "TRACK", unlike the lowercase form used in
        // the share link.
        intent.putExtra("content_type", type.toString());
        intent.putExtra("id", id);
        // Every share uses the same request code, so FLAG_UPDATE_CURRENT overwrites the extras of
        // the one pending intent with the latest share. It is mutable, since the chooser adds the
        // chosen app to it.
        return PendingIntent.getBroadcast(context, SHARE_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender();
    }

    /**
     * Does nothing when onConnected found no controller; otherwise it stops event forwarding to
     * the view.
     */
    protected void unregisterCallback() {
        if (mediaController != null)
            mediaController.unregisterCallback(mCallback);
    }

    /**
     * Builds a fresh connectivity snapshot on each call, so every log entry records the state at
     * that moment.
     */
    private NetworkState getNetworkState() {
        return new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext()));
    }

    /**
     * The app passed is "Unknown" because, on this path, the chooser does not report which app was
     * picked. For PLAYLIST, the name logged is the playlist name carried in trackName.
     */
    private void logSharing(ContentType type, String trackName, String artistName, String albumName, String id) {
        switch (type) {
            case TRACK:
                EventLogger.getInstance().logShareTrack(trackName, albumName, artistName, id, "Unknown", getNetworkState());
                break;
            case ALBUM:
                EventLogger.getInstance().logShareAlbum(albumName, artistName, id, "Unknown", getNetworkState());
                break;
            case ARTIST:
                EventLogger.getInstance().logShareArtist(artistName, id, "Unknown", getNetworkState());
                break;
            case PLAYLIST:
                EventLogger.getInstance().logSharePlaylist(trackName, id, "Unknown", getNetworkState());
                break;
        }
    }
}
