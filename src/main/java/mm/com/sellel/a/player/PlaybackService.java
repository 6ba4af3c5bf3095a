/*
 * Runs a media browser service that owns a Player and a media session. It relays transport
 * controls from the session into the player and publishes the player's state, queue and metadata
 * back onto the session. Queues arrive as PlayMedia events on the EventBus, which also delivers
 * data-set and offline-mode changes; each of these rebuilds the session queue from tracks through
 * addQueueItem. Player status callbacks flow into updatePlaybackState, which pushes a fresh
 * PlaybackStateCompat and, while playing or paused, starts the service in the foreground and
 * refreshes the notification. The mIsServiceStarted flag links the two: stop clears it, so the
 * next playing or paused state starts the service again.
 */
package mm.com.sellel.a.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.EventOfflineModeChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Playback by passing each call to the Player, and Playback.Callback so the Player can
 * report status, metadata and errors back to this service.
 */
public class PlaybackService extends MediaBrowserServiceCompat implements Playback, Playback.Callback {

    public final static String TAG = "PlaybackService";

    /**
     * Custom session action names matched in onCustomAction; a controller sends these strings to
     * log out or to fetch the next page of tracks.
     */
    public static final String ACTION_LOGOUT = "action_logout";
    public static final String ACTION_LOAD_NEXT_PAGE = "action_load_next_page";

    @Inject
    DatabaseRepository databaseRepository;

    @Inject NetworkRepository networkRepository;

    private Player player;
    private MediaNotificationManager mMediaNotificationManager;
    private MediaSessionCompat mSession;

    private Gson gson;

    /**
     * Id of the PlayMedia source now loaded; onPlayMedia compares against it to skip rebuilding
     * the queue, and it is also published in the session extras under the TAG key.
     */
    private String currentId;
    /**
     * True once onNotificationRequired has started the service in the foreground; stop resets it
     * so the next playing or paused state starts the service again.
     */
    private boolean mIsServiceStarted;

    @Override
    public void onCreate() {
        // Injection must run first because the Player built below takes both injected
        // repositories.
        AndroidInjection.inject(this);
        super.onCreate();

        // Registered for PlayMedia, data-set and offline-mode events until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        gson = new Gson();
        player = new Player(
                getApplicationContext(),
                networkRepository,
                databaseRepository);
        // The player's status and metadata callbacks come back here and drive updatePlaybackState
        // and updateMetadata.
        player.setCallback(this);

        mSession = new MediaSessionCompat(this, TAG);
        // Publishing the token lets browser clients connect to this session.
        setSessionToken(mSession.getSessionToken());

        mSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onPlay() {
                super.onPlay();
                play();
            }

            @Override
            public void onPause() {
                super.onPause();
                pause();
            }

            @Override
            public void onSeekTo(long pos) {
                super.onSeekTo(pos);
                seekTo(pos);
            }

            @Override
            public void onSkipToNext() {
                super.onSkipToNext();
                playNext();
            }

            @Override
            public void onSkipToPrevious() {
                super.onSkipToPrevious();
                playPrev();
            }

            @Override
            public void onSkipToQueueItem(long id) {
                super.onSkipToQueueItem(id);
                // The queue id is cast to an int and handed to the player as a track position.
                play((int) id);
            }

            @Override
            public void onSetShuffleMode(int shuffleMode) {
                super.onSetShuffleMode(shuffleMode);
                setShuffleMode(shuffleMode);
            }

            @Override
            public void onSetRepeatMode(int repeatMode) {
                super.onSetRepeatMode(repeatMode);
                setRepeatMode(repeatMode);
            }

            @Override
            public void onStop() {
                super.onStop();
                stop();
            }

            @Override
            public void onCustomAction(String action, Bundle extras) {
                super.onCustomAction(action, extras);

                // Actions other than the two constants match no case and are ignored.
                switch (action) {
                    case ACTION_LOGOUT: {
                        onLogout();
                        break;
                    }
                    case ACTION_LOAD_NEXT_PAGE: {
                        // Passes no callback, so the page is loaded by the player with no result
                        // reported here.
                        loadNextTrackPage(null);
                        break;
                    }
                }
            }
        });

        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Failure to build the notification manager becomes an unchecked exception, so the service
        // cannot be created without it.
        try {
            mMediaNotificationManager = new MediaNotificationManager(this);
        } catch (RemoteException e) {
            throw new IllegalStateException("Could not create a MediaNotificationManager", e);
        }

        // Publishes an initial state from the new player so controllers see a valid state as soon
        // as they connect.
        updatePlaybackState();
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        if (startIntent != null) {
            // Media button intents sent to the service are forwarded into the session, which
            // dispatches them to the callback set in onCreate; START_STICKY asks the system to
            // recreate the service if it is killed.
            MediaButtonReceiver.handleIntent(mSession, startIntent);
        }
        return START_STICKY;
    }

    @Subscribe
    public void onPlayMedia(PlayMedia media) {

        // Ignores events that arrive before the player exists or that carry no tracks.
        if (player == null || media.getTracks().size() <= 0) {
            return;
        }

        // Same source and unchanged track count means the queue is already loaded, so only the
        // position changes; for example, an event with position 2 just runs play(2).
        if (media.getId().equals(currentId) &&
                player.getTracks().size() == media.getTracks().size()) {
            play(media.getPosition());
            return;
        }

        ArrayList<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
        ArrayList<Track> tracks = new ArrayList<>();
        // Items may be Track, Home.Item or RealmTrack and each is turned into a Track; any other
        // type is skipped, and a queue entry and a track are added together so both lists stay
        // aligned index for index.
        for (Object item : media.getTracks()) {
            Track track = null;
            if (item instanceof Track) {
                track = (Track) item;
            }
            if (item instanceof Home.Item) {
                track = new Track((Home.Item) item);
            }
            if (item instanceof RealmTrack) {
                track = new Track((RealmTrack) item);
            }
            if (track != null) {
                addQueueItem(track, queueItems);
                tracks.add(track);
            }
        }
        // A new loader is set only when one is given, and hasMoreTracks follows its presence, so a
        // source without a loader is treated as having no further pages.
        if (media.getLoader() != null) {
            player.setTrackLoader(media.getLoader());
        }
        player.setHasMoreTracks(media.getLoader() != null);
        player.setSourceName(media.getSourceName());

        mSession.setQueue(queueItems);
        currentId = media.getId();

        // The source id goes into the session extras under the TAG key so controllers can tell
        // which list is loaded.
        Bundle bundle = new Bundle();
        bundle.putString(PlaybackService.TAG, currentId);
        mSession.setExtras(bundle);

        // The session is made active before the new list starts playing.
        onPlaybackStart();

        play(tracks, media.getPosition());
    }

    @Subscribe
    public void notifyDataSetChanged(EventDataSetChanged eventDataSetChanged) {
        // Runs only when a queue is loaded; the player refreshes its tracks first, then the
        // session queue is rebuilt from the refreshed list.
        if (player != null && player.getTracks().size() > 0) {
            player.dataSetChanged();

            ArrayList<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
            for (Track track : player.getTracks()) {
                addQueueItem(track, queueItems);
            }
            mSession.setQueue(queueItems);
        }
    }

    @Subscribe()
    public synchronized void offlineModeChanged(EventOfflineModeChanged eventOfflineModeChanged) {
        // Only the switch into offline mode is handled; leaving offline mode changes nothing here.
        if(PreferencesController.getInstance().isOfflineMode()) {
            ArrayList<Track> offlineTracks = new ArrayList<>();
            ArrayList<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
            int index = 0;
            int offlinePosition = 0;
            // Keeps only downloaded tracks and counts how many kept tracks lie before the current
            // position to find the same spot in the shorter list. Example: A(downloaded), B,
            // C(downloaded), D(downloaded) at position 2 (C): only A is kept before index 2, so
            // offlinePosition is 1, which is C in [A, C, D].
            for (Track track : player.getTracks()) {
                if (track != null && track.getTrackStatus().equals(TrackStatus.DOWNLOADED)) {
                    if (index < getPosition()) {
                        offlinePosition++;
                    }
                    addQueueItem(track, queueItems);
                    offlineTracks.add(track);
                }
                index++;
            }

            if (offlineTracks.size() > 0) {
                // Stopping also removes the notification and clears mIsServiceStarted before the
                // player's list is replaced.
                stop();
                // If the current track was not downloaded and no kept track follows it,
                // offlinePosition equals the list size and is clamped to the last kept track; for
                // A(downloaded), B at position 1, offlinePosition is 1 and size is 1, so 0 is
                // used.
                player.setMedia(offlineTracks,
                        (offlineTracks.size() > offlinePosition) ? offlinePosition : offlineTracks.size() - 1);

                mSession.setQueue(queueItems);
            } else {
                // With no downloaded tracks the player and queue are emptied and the metadata is
                // replaced by an empty set.
                stop();
                player.clear();
                mSession.setQueue(null);
                mSession.setMetadata(new MediaMetadataCompat.Builder().build());
            }
        }
    }

    /**
     * Builds one session queue entry: artists as JSON, album id and download status go into the
     * extras. The track's album, album names, title, artist name, status and id are all
     * dereferenced, so each must be non-null.
     */
    private void addQueueItem(Track track, List<MediaSessionCompat.QueueItem> queueItems) {
        Bundle bundle = new Bundle();
        bundle.putString("METADATA_ARTISTS", gson.toJson(track.getArtists()));
        bundle.putString("METADATA_ALBUM_ID", track.getAlbum().getId());
        bundle.putString("METADATA_STATUS", track.getTrackStatus().toString());

        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(track.getId())
                .setTitle(track.getTitle().getName())
                .setSubtitle(track.getArtistName().getName())
                .setDescription(track.getAlbum().getNames().getName())
                .setExtras(bundle)
                .setIconUri(Uri.parse(track.getImageUrl()))
                .build();

        // The queue id is the hash of the track id string, so two different ids can share one
        // queue id.
        MediaSessionCompat.QueueItem queueItem = new MediaSessionCompat.QueueItem(description, track.getId().hashCode());
        queueItems.add(queueItem);
    }

    /**
     * Stops playback, then drops the loaded source id, queue, extras and metadata, so the next
     * PlayMedia event rebuilds everything.
     */
    private void onLogout() {

        stop();

        if (mSession != null) {
            currentId = null;
            mSession.setQueue(null);
            mSession.setExtras(null);
            mSession.setMetadata(null);
        }

        if (player != null) {
            player.clear();
        }
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root, named after TAG, with no extras.
        return new MediaBrowserServiceCompat.BrowserRoot(TAG, null);
    }

    @Override
    public void onLoadChildren(String parentId, MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Browsing always returns an empty list; playback is driven by EventBus events and session
        // controls instead.
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void play(int position) {
        player.play(position);
    }

    @Override
    public void play(List<Track> tracks, int position) {
        player.play(tracks, position);
    }

    @Override
    public void playPrev() {
        player.playPrev();
    }

    @Override
    public void playNext() {
        player.playNext();
    }

    /**
     * Pausing also marks the session inactive; within this service only onPlayMedia marks it
     * active again.
     */
    @Override
    public void pause() {
        player.pause();
        onPlaybackStop();
    }

    /**
     * Completion is ignored here; state changes arrive through onPlaybackStatusChanged.
     */
    @Override
    public void onCompletion() {
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getCurrentStreamPosition() {
        return player.getCurrentStreamPosition();
    }

    @Override
    public Track getPlayingTrack() {
        return player.getPlayingTrack();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    /**
     * The mode is set on both the player and the session so controllers see the value in use.
     */
    @Override
    public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
        mSession.setRepeatMode(repeatMode);
    }

    @Override
    public void setShuffleMode(int shuffleMode) {
        player.setShuffleMode(shuffleMode);
        mSession.setShuffleMode(shuffleMode);
    }

    /**
     * Goes to the player, whose callback onCreate set to this service.
     */
    @Override
    public void setCallback(Callback callback) {
        player.setCallback(callback);
    }

    /**
     * Besides stopping the player, removes the notification and clears mIsServiceStarted, then
     * republishes the state so controllers see the stop.
     */
    @Override
    public void stop() {
        player.stop();
        mMediaNotificationManager.stopNotification();
        mIsServiceStarted = false;
        updatePlaybackState();
    }

    @Override
    public int getState() {
        return player.getState();
    }

    @Override
    public boolean isConnected() {
        return player.isConnected();
    }

    @Override
    public int getPosition() {
        return player.getPosition();
    }

    @Override
    public boolean isFirst() {
        return player.isFirst();
    }

    @Override
    public boolean isLast() {
        return player.isLast();
    }

    @Override
    public void loadNextTrackPage(ObjectCallback objectCallback) {
        player.loadNextTrackPage(objectCallback);
    }

    @Override
    public void onPlaybackStatusChanged() {
        updatePlaybackState();
    }

    @Override
    public void onUpdateMetadata() {
        updateMetadata();
    }

    /**
     * The message is not used; only the state is republished.
     */
    @Override
    public void onError(String string) {
        updatePlaybackState();
    }

    public MediaSessionCompat getSession() {
        return mSession;
    }

    public void onPlaybackStart() {
        mSession.setActive(true);
    }

    public void onPlaybackStop() {
        mSession.setActive(false);
    }

    @Override
    public void onDestroy() {
        mMediaNotificationManager.stopNotification();
        mSession.release();
        player.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops playback when the app's task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stop();
    }

    /**
     * Called on every status change: it always publishes the state, and asks for the foreground
     * notification only when playing or paused; other states leave the notification as it is.
     */
    public void updatePlaybackState() {
        int state = getState();

        onPlaybackStateUpdated();
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            onNotificationRequired();
        }
    }

    /**
     * Starts the service in the foreground only on the first call after creation or after stop,
     * then refreshes the notification with the current track on every call.
     */
    public void onNotificationRequired() {
        if (!mIsServiceStarted) {
            ContextCompat.startForegroundService(
                    getApplicationContext(),
                    new Intent(getApplicationContext(), PlaybackService.class));
            mIsServiceStarted = true;
        }
        mMediaNotificationManager.startNotification(getPlayingTrack());
    }

    public void onPlaybackStateUpdated() {
        // Speed is reported as 1, and the active queue item id is the player's position.
        mSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(getState(), getCurrentStreamPosition(), 1)
                .setActiveQueueItemId(getPosition())
                .setActions(getAvailableActions())
                .build());
    }

    /**
     * Play/pause, play from media id, play from search and stop are always included; skip to next
     * is added unless on the last track, skip to previous unless on the first, and pause while
     * playing or play otherwise. Example: a playing middle track gets both skips and ACTION_PAUSE.
     */
    private long getAvailableActions() {
        long actions = 0;
        if (!isLast()) {
            actions = actions | PlaybackStateCompat.ACTION_PLAY_PAUSE |
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                    PlaybackStateCompat.ACTION_STOP |
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        } else {
            actions = actions | PlaybackStateCompat.ACTION_PLAY_PAUSE |
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH |
                    PlaybackStateCompat.ACTION_STOP;
        }

        if (!isFirst()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }

        actions |= (isPlaying() ?
                PlaybackStateCompat.ACTION_PAUSE :
                PlaybackStateCompat.ACTION_PLAY);

        return actions;
    }

    /**
     * Publishes metadata without artwork at once, then loads the image and publishes it again with
     * the bitmap when the image arrives.
     */
    private void updateMetadata() {
        Track track = getPlayingTrack();

        if (track != null) {
            mSession.setMetadata(track.build(null));

            if (track.getImageUrl() != null) {
                // The URL is read again from getPlayingTrack, not from the local track.
                Glide
                        .with(getApplicationContext())
                        .asBitmap()
                        .load(getPlayingTrack().getImageUrl())
                        .apply(new RequestOptions().centerCrop())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Only apply the artwork if the same track is still playing (the tracks
                                // of an album share one image, so the id tells them apart)
                                if (track != null && getPlayingTrack() != null && track.getId() != null &&
                                        track.getId().equals(getPlayingTrack().getId())) {
                                    mSession.setMetadata(track.build(resource));
                                }
                            }
                        });
            }
        }
    }
}
