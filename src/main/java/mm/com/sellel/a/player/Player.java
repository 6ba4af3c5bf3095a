/*
 * Drives playback of a queue of Track objects on one lazily built ExoPlayer, implementing Playback
 * for a caller that registers a Callback. Each play(Track) resolves a source: a preview or
 * full-stream URL, fetched through NetworkRepository when the track lacks one, or a locally
 * decrypted file for downloaded tracks. It then prepares that source and leaves start, volume and
 * pause to configurePlayerState, which follows the audio focus state kept by the focus listener.
 * Two lists share the queue: tracks is the play order, possibly shuffled, while tracksCopy keeps
 * the original order. Track ends, errors and skips flow through the ExoPlayer listener into
 * onCompletion and playNext, which pages in more tracks through TracksLoader when the queue runs
 * out, and a scheduled task posts the buffered position on the EventBus once a second.
 */
package mm.com.sellel.a.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.BufferedPosition;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.utils.ConcealUtils;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.common.utils.Utils;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.player.loaders.TracksLoader;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers must call setCallback before any play or mode change, since play(Track), setRepeatMode
 * and setShuffleMode call mCallback without a null check.
 */
public class Player implements Playback {

    /**
     * Focus states held in mCurrentAudioFocusState: configurePlayerState pauses on the first,
     * plays at VOLUME_DUCK on the second and at VOLUME_NORMAL on the third.
     */
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED = 2;
    public static final float VOLUME_DUCK = 0.2f;
    public static final float VOLUME_NORMAL = 1.0f;
    /**
     * Kept as a string because TracksLoader.loadNextPart takes its page size and its offset as
     * strings.
     */
    public static final String TRACK_PAGE_SIZE = "15";
    /**
     * Milliseconds: users under the 30-second limit cannot seek to any position beyond 30000.
     */
    private static final int FREE_LIMIT = 30000;

    private final ExoPlayerEventListener mEventListener = new ExoPlayerEventListener();
    // Set once the player has been released, so a null player reports the stopped state
    private boolean mExoPlayerNullIsStopped = false;
    private final IntentFilter mAudioNoisyIntentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private final BroadcastReceiver mAudioNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unplugged headphones pause playback rather than let it go on through the speaker.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                pause();
            }
        }
    };
    /**
     * Bound to the looper of the thread that constructs the Player, so the buffered-position event
     * is posted from that thread and the constructor must run on a thread with a looper.
     */
    private final Handler mHandler = new Handler();
    /**
     * Single background thread that only times the seek bar ticks; the work itself is handed to
     * mHandler.
     */
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    // Tracks loader
    private TracksLoader trackLoader;
    // Wi-Fi lock that we hold when streaming files from the internet, in order to prevent the
    // device from shutting off the Wi-Fi radio.
    private final WifiManager.WifiLock mWifiLock;
    /**
     * Each focus change updates mCurrentAudioFocusState and, if a player exists, reapplies it: a
     * loss pauses, a duck lowers the volume, and a gain restores the volume and resumes only when
     * mPlayOnFocusGain was set.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = (focusChange) -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mCurrentAudioFocusState = AUDIO_FOCUSED;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // We have lost focus for a short time, but we have to stop playback. We don't release the media player.
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                // Records whether playback was running so the later AUDIOFOCUS_GAIN resumes it; a
                // permanent AUDIOFOCUS_LOSS does not set this flag and so arranges no resume.
                mPlayOnFocusGain = this.mExoPlayer != null && this.mExoPlayer.getPlayWhenReady();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // We have lost focus for a short time, but it's ok to keep playing at an attenuated level.
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // We have lost focus, so the playback is paused.
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                break;
        }
        if (this.mExoPlayer != null) {
            configurePlayerState();
        }
    };
    /**
     * Runs on mHandler's thread and reports 0 once the player has been released.
     */
    private final Runnable mUpdateProgressTask = () -> {
        EventBus.getDefault().post(new BufferedPosition(getBufferedPosition()));
    };
    private final Context mContext;
    private final AudioManager mAudioManager;
    /**
     * Play order, shuffled in place when shuffle is on; position indexes this list.
     */
    private List<Track> tracks;
    /**
     * Original order of the queue, used to undo a shuffle and to translate between original and
     * play indexes.
     */
    private List<Track> tracksCopy;
    private String sourceName;
    private boolean isShuffle;
    private NetworkRepository networkRepository;
    private DatabaseRepository databaseRepository;
    private Playback.Callback mCallback;
    private boolean mAudioNoisyReceiverRegistered;
    private SimpleExoPlayer mExoPlayer;
    /**
     * Index into tracks of the current track; -1 is used briefly as a wrap-around marker before
     * playNext increments it.
     */
    private int position;
    /**
     * As onCompletion handles it, 0 stops after the last track, 1 wraps around the queue, 2
     * replays the current track, and any other value just advances.
     */
    private int repeatMode;
    /**
     * Set when playback should start as soon as focus allows; configurePlayerState consumes it,
     * and isPlaying reports true while it is set.
     */
    private boolean mPlayOnFocusGain;
    /**
     * Id of the last track passed to play(Track), used to tell a restart of the same track from a
     * new one.
     */
    private String mCurrentMediaId;
    private int mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    private ScheduledFuture<?> mScheduleFuture;
    // cached audio
    private long CACHE_SIZE_BYTES = 200 * 1024 * 1024;
    // Set the minimum msec of data to buffer.
    private int MIN_BUFFER_MS = 300000;
    /**
     * Upper buffer bound of 900000 ms, fifteen minutes; the minimum above is 300000 ms, five
     * minutes.
     */
    private int MAX_BUFFER_MS = 900000;

    /**
     * The one SimpleCache of the cache folder, made on first use and shared by every player: a
     * second instance on the same folder would keep its own index of it.
     */
    private static SimpleCache cache;
    /**
     * Set by cacheStatus when more than half the track was buffered 1500 ms after it started, and
     * then used to log the play as a cached one.
     */
    private boolean isCache; // is track cached
    /**
     * True while the last page load returned tracks; isLast stays false while it holds, and an
     * empty page clears it.
     */
    private boolean hasMoreTracks;

    /**
     * Holds the application context, so receivers, system services and the cache directory are
     * tied to it rather than to the caller's context; the Wi-Fi lock made here is only taken in
     * prepare and play().
     */
    public Player(Context context, NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        mContext = context.getApplicationContext();
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "lock");
        tracks = new ArrayList<>();
        tracksCopy = new ArrayList<>();
    }

    @Override
    public void play() {
        if (mExoPlayer != null) {
            // Resuming asks for audio focus again and takes back what pause() let go: the Wi-Fi
            // lock, and the noisy receiver through configurePlayerState, which starts playback.
            mPlayOnFocusGain = true;
            tryToGetAudioFocus();
            if (!mWifiLock.isHeld()) {
                mWifiLock.acquire();
            }
            configurePlayerState();
        } else {
            // With no player yet, starts the track at position from scratch.
            if (tracks.size() > 0) {
                play(tracks.get(position));
            }
        }
    }

    @Override
    public void play(int position) {
        // position is an index in the original order: its track is taken from tracksCopy and, when
        // shuffled, located in tracks. Example: original [A,B,C], shuffled [C,A,B], play(1) picks
        // B and sets position to 2.
        if (position < tracks.size()) {
            Track mTrack = tracksCopy.get(position);
            if (isShuffle) {
                this.position = tracks.indexOf(mTrack);
            } else {
                this.position = position;
            }
            play(mTrack);
        }
    }

    @Override
    public void play(List<Track> tracks, int position) {
        // setMedia leaves position as an original-order index, so play(int) translates it into the
        // shuffled order.
        setMedia(tracks, position);
        play(this.position);
    }

    @Override
    public void playPrev() {
        // log play track
        logPlayTrack();
        // With wrap-around repeat, moving back from the first track goes to the last: with 5
        // tracks position becomes 5 here, then 4 below.
        if (repeatMode == 1 && this.position == 0) {
            this.position = tracks.size();
        }
        // Without wrap-around, going back from the first track does nothing.
        if (this.position - 1 >= 0) {
            this.position = this.position - 1;
            play(tracks.get(this.position));
        }
    }

    @Override
    public void playNext() {
        // log play track
        logPlayTrack();
        // Wrap-around from the last track: position becomes -1 here and then 0 below.
        if (repeatMode == 1 && position == tracks.size() - 1) {
            position = -1;
        }
        if (position + 1 < tracks.size()) {
            position = position + 1;
            play(tracks.get(position));
        } else {
            // Queue exhausted: asks for another page and calls playNext again once tracks were
            // appended; an empty page or a failure leaves playback where it is, since this
            // callback is then not run.
            loadNextTrackPage(new ObjectCallback() {
                @Override
                public void onSuccess(Object o) {
                    playNext();
                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
        }
    }

    @Override
    public void loadNextTrackPage(@Nullable ObjectCallback callback) {
        // Without a loader nothing is loaded and the callback is never called.
        if (trackLoader != null) {
            // The offset is the count already held: with 30 tracks the request is for 15 tracks
            // starting at 30.
            trackLoader.loadNextPart(TRACK_PAGE_SIZE, String.valueOf(tracks.size()), new ObjectCallback() {
                @Override
                public void onSuccess(Object o) {
                    final List<Track> data = (List<Track>) o;
                    // An empty page ends paging; the change event fires only when the flag
                    // actually flips, and the caller's callback is not invoked.
                    if (data == null || data.isEmpty()) {
                        if (hasMoreTracks) {
                            setHasMoreTracks(false);
                            notifyDataSetChanged();
                        }
                    } else {
                        // update tracks
                        Player.this.setHasMoreTracks(true);
                        // New tracks are appended to the play order only; dataSetChanged later
                        // extends tracksCopy from this tail.
                        Player.this.tracks.addAll(data);
                        Player.this.notifyDataSetChanged();
                        // notify caller
                        if (callback != null) {
                            callback.onSuccess(o);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                }
            });
        }
    }

    public void setHasMoreTracks(boolean hasMoreTracks) {
        this.hasMoreTracks = hasMoreTracks;
    }

    private void notifyDataSetChanged() {
        EventBus.getDefault().post(new EventDataSetChanged());
    }

    @Override
    public void pause() {
        // log play track
        logPlayTrack();
        // Stops output but keeps the prepared player, so play() can resume from the same point;
        // only the Wi-Fi lock and the noisy receiver are let go.
        if (mExoPlayer != null) {
            mExoPlayer.setPlayWhenReady(false);
        }
        // Relax all resources
        releaseResources(false);
        unregisterAudioNoisyReceiver();
    }

    private void logPlayTrack() {
        try {
            // Logs the track at position with how far into it playback got; any exception,
            // including one from a missing player, is printed and ignored so pause and skips still
            // go ahead.
            if (position >= 0 && position < tracks.size()) {
                logPlayTrack(tracks.get(position), mExoPlayer.getContentPosition());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        // True also while a start is pending on focus, before the player has been told to play.
        return mPlayOnFocusGain || mExoPlayer != null && mExoPlayer.getPlayWhenReady();
    }

    @Override
    public long getCurrentStreamPosition() {
        return mExoPlayer != null ? mExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public Track getPlayingTrack() {
        // Null once position has run past the end of the queue.
        return tracks.size() > position ? tracks.get(position) : null;
    }

    @Override
    public void seekTo(long position) {
        if (mExoPlayer != null) {
            // For users under the 30-second limit, a seek beyond FREE_LIMIT is dropped without any
            // feedback.
            if (UserManager.getInstance().isLimit30sec()) {
                if (position > FREE_LIMIT) return;
            }
            // Re-registers the headphone receiver in case a pause had removed it.
            registerAudioNoisyReceiver();
            mExoPlayer.seekTo(position);
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        mCallback.onPlaybackStatusChanged();
    }

    @Override
    public void setShuffleMode(int shuffleMode) {
        // Any value other than 1 turns shuffle off.
        isShuffle = shuffleMode == 1;
        // reorder tracks in the playlist
        if (tracks.size() > 0) {
            // The current track is captured first so position can be found again after the
            // reorder: a track at index 3 that lands at index 7 sets position to 7.
            Track mCurrentTrack = tracks.get(position);
            if (isShuffle) {
                Collections.shuffle(tracks, new Random());
            } else {
                // Turning shuffle off restores the original order from tracksCopy.
                tracks.clear();
                tracks.addAll(tracksCopy);
            }
            // save current track position
            position = tracks.indexOf(mCurrentTrack);
            // call callback to update UI
            mCallback.onPlaybackStatusChanged();
        }
    }

    @Override
    public void onCompletion() {
        switch (repeatMode) {
            case 0:
                // Mode 0 stops after the last track when no further page can come, and otherwise
                // advances, which may load a page.
                if (isLast()) {
                    stop();
                } else {
                    playNext();
                }
                break;
            case 1:
                // Mode 1: playNext already wraps from the last index; this resets position only
                // when it has gone past the end.
                if ((position + 1) > tracks.size()) {
                    position = -1;
                }
                playNext();
                break;
            case 2:
                // Mode 2: stop releases the player, so play sees no player and prepares the same
                // track again from its start, even though its id equals mCurrentMediaId.
                stop();
                play(tracks.get(position));
                break;
            default:
                playNext();
        }
    }

    @Override
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void stop() {
        // Unlike pause, stop gives up focus and releases the ExoPlayer, so the next play has to
        // build and prepare a new one.
        giveUpAudioFocus();
        unregisterAudioNoisyReceiver();
        releaseResources(true);
        if (mCallback != null) {
            mCallback.onPlaybackStatusChanged();
        }
    }

    @Override
    public int getState() {
        // Numeric states for the Playback interface: with no player, 0 before the first release
        // and 1 after it.
        if (mExoPlayer == null) {
            return mExoPlayerNullIsStopped ? 1 : 0;
        }
        // A paused ready player, an idle one and an ended one all give 2; only READY with
        // playWhenReady gives 3.
        switch (mExoPlayer.getPlaybackState()) {
            case com.google.android.exoplayer2.Player.STATE_IDLE:
                return 2;
            case com.google.android.exoplayer2.Player.STATE_BUFFERING:
                return 6;
            case com.google.android.exoplayer2.Player.STATE_READY:
                return mExoPlayer.getPlayWhenReady() ? 3 : 2;
            case com.google.android.exoplayer2.Player.STATE_ENDED:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public int getPosition() {
        // Reports the index in the original order, so callers see the same index they passed to
        // play(int).
        return isShuffle ? tracksCopy.indexOf(getPlayingTrack()) : position;
    }

    @Override
    public boolean isFirst() {
        // Wrap-around repeat makes the queue endless, so neither isFirst nor isLast is ever true
        // under mode 1.
        return repeatMode != 1 && position == 0;
    }

    @Override
    public boolean isLast() {
        return repeatMode != 1 && position == tracks.size() - 1 && !hasMoreTracks;
    }

    public void setMedia(List<Track> tracks, int position) {
        // The caller's list becomes the play order itself, so a shuffle here reorders that list;
        // tracksCopy snapshots its order first.
        this.tracks = tracks;
        this.tracksCopy.clear();
        this.tracksCopy.addAll(tracks);
        // position is an original-order index; with shuffle on it does not yet match tracks until
        // play(int) maps it.
        this.position = position;
        if (isShuffle) Collections.shuffle(this.tracks, new Random());
    }

    public void setSourceName(String mSourceName) {
        sourceName = mSourceName;
    }

    public long getBufferedPosition() {
        return mExoPlayer != null ? mExoPlayer.getBufferedPosition() : 0;
    }

    public void clear() {
        tracks.clear();
        tracksCopy.clear();
    }

    public void play(Track track) {
        // The start flag, seek bar ticks, focus and noisy receiver are set up before any prepare,
        // so configurePlayerState can start playback as soon as a source is prepared.
        mPlayOnFocusGain = true;
        scheduleSeekbarUpdate();
        tryToGetAudioFocus();
        registerAudioNoisyReceiver();

        String mediaId = track.getId();
        // The same-id check lets a replay of the current, still playing track merely reapply the
        // focus settings.
        boolean mediaChanged = !TextUtils.equals(mediaId, mCurrentMediaId);
        if (mediaChanged) {
            mCurrentMediaId = mediaId;
        }
        // The media player is already prepared and is ready to start.
        if (!mediaChanged && mExoPlayer != null && isPlaying()) {
            configurePlayerState();
        } else {
            mCallback.onUpdateMetadata();
            // Keeps the player for reuse but drops the Wi-Fi lock; prepare takes it again.
            releaseResources(false);
            // play preview
            if (UserManager.getInstance().isLimit30sec()) {
                // if has preview url then play
                if (!TextUtils.isEmpty(track.getPreviewUrl())) {
                    // Users under the 30-second limit get only the preview stream, read through
                    // the disk cache.
                    prepare(track.getPreviewUrl(), true);
                    configurePlayerState();
                } else {
                    if (networkRepository != null) {
                        // Without a preview URL, the first result of a track lookup supplies it
                        // and is stored on the track, so the next play skips the request; an empty
                        // result plays nothing and does not advance.
                        networkRepository.getTracks(track.getId(), new ObjectCallback<TracksResponse>() {
                            @Override
                            public void onSuccess(TracksResponse o) {
                                if (o.getResults() != null && o.getResults().size() > 0) {
                                    track.setPreviewUrl(o.getResults().get(0).getPreviewUrl());
                                    prepare(o.getResults().get(0).getPreviewUrl(), true);
                                    configurePlayerState();
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                Log.d(Player.class.getName(), code + " " + message);
                                // A failed lookup skips to the next track.
                                playNext();
                            }
                        });
                    }
                }
            } else {
                if (TextUtils.isEmpty(track.getAudioUrl())) {
                    if (networkRepository != null) {
                        // A missing full-stream URL is fetched first and stored on the track;
                        // preparing and starting wait for the reply, and a failure skips ahead.
                        networkRepository.getTrackAudioURL(track.getId(), "256", new ObjectCallback<String>() {
                            @Override
                            public void onSuccess(String o) {
                                track.setAudioUrl(o);
                                prepare(o, true);
                                configurePlayerState();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                Log.d(Player.class.getName(), code + " " + message);
                                playNext();
                            }
                        });
                    }
                } else {
                    // Downloaded tracks play from a locally decrypted file without the disk cache;
                    // all other URLs stream through it.
                    if (track.getTrackStatus().equals(TrackStatus.DOWNLOADED)) {
                        // decryption and play track
                        decryption(track.getId());
                    } else {
                        prepare(track.getAudioUrl(), true);
                    }
                    configurePlayerState();
                }
            }
            // check cache status
            cacheStatus(track);
        }
    }

    private void decryption(String trackId) {
        try {
            // The string returned by ConcealUtils is passed to prepare as the media URI; if
            // decryption throws, the track is skipped.
            prepare(ConcealUtils.getInstance(mContext).decryption(trackId), false);
        } catch (Exception e) {
            playNext();
            e.printStackTrace();
        }
    }

    private void prepare(String path, boolean needCache) {
        // One ExoPlayer is kept across tracks and only rebuilt after releaseResources(true)
        // cleared it; the listener is attached once per instance.
        if (mExoPlayer == null) {
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(mContext), new DefaultTrackSelector(),
                    buildDefaultLoadControl());
            mExoPlayer.addListener(mEventListener);
        }
        // Set the ExoPlayer attributes
        int contentType = Util.getAudioContentTypeForStreamType(AudioManager.STREAM_MUSIC);
        int usage = Util.getAudioUsageForStreamType(AudioManager.STREAM_MUSIC);
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(contentType)
                .build();
        // Audio attributes are reapplied on every prepare, marking the output as music.
        mExoPlayer.setAudioAttributes(audioAttributes);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(path),
                needCache ? buildDataSourceFactory() : new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "sellel"), null),
                extractorsFactory, null, null);
        // Preparing a new source replaces whatever the player had loaded before.
        mExoPlayer.prepare(mediaSource);
        // The lock is held from here until pause, stop or the next track's releaseResources.
        mWifiLock.acquire();
    }

    /**
     * The allocator trims on reset and hands out 65536-byte segments; playback starts once 2500 ms
     * are buffered and resumes after a rebuffer once 5000 ms are buffered.
     */
    private DefaultLoadControl buildDefaultLoadControl() {
        // LoadControl that controls when the MediaSource buffers more media, and how much media is buffered.
        // LoadControl is injected when the player is created.
        return new DefaultLoadControl(
                new DefaultAllocator(true, 65536),
                MIN_BUFFER_MS, MAX_BUFFER_MS, 2500, 5000);
    }

    /**
     * Each data source made here reads through the shared cache and falls back to the network
     * source; FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the same cache key
     * instead of bypassing the cache.
     */
    private DataSource.Factory buildDataSourceFactory() {
        // build a data source factory backed by a disk cache
        if (cache == null) {
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES);
            cache = new SimpleCache(mContext.getCacheDir(), evictor);
        }
        return () -> {
            DataSource dataSource = buildMyDataSourceFactory().createDataSource();
            return new CacheDataSource(cache, dataSource, CacheDataSource.FLAG_BLOCK_ON_CACHE, CACHE_SIZE_BYTES);
        };
    }

    /**
     * Plain network data source with a bandwidth meter, used upstream of the cache.
     */
    private DataSource.Factory buildMyDataSourceFactory() {
        return new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "sellel"), new DefaultBandwidthMeter());
    }

    protected void dataSetChanged() {
        // Copies each track's stored download status and audio URL from the database, so
        // downloaded tracks are then decrypted locally; tracks missing from the database keep
        // their values.
        if (tracks != null && databaseRepository != null) {
            for (Track track : tracks) {
                RealmTrack realmTrack = databaseRepository.findTrack(track.getId());
                if (realmTrack != null) {
                    track.setTrackStatus(realmTrack.getStatus());
                    track.setAudioUrl(realmTrack.getAudioUrl());
                }
            }
            // A page appended to tracks since the last change goes after the original order's
            // end, and when shuffled only that page is shuffled, so position stays on its track.
            int loaded = tracksCopy.size();
            // Example: tracksCopy holds 15 and tracks 30 after a page, so entries 15 to 29 are
            // appended to tracksCopy and, with shuffle on, shuffled among themselves in tracks.
            tracksCopy.addAll(tracks.subList(loaded, tracks.size()));
            if (isShuffle) {
                Collections.shuffle(tracks.subList(loaded, tracks.size()), new Random());
            }
        }
    }

    /**
     * Only for a signed-in free-plan user with a positive full-stream count: the server deduction
     * is sent without a callback and the local count is lowered at once; with no network
     * repository nothing is deducted.
     */
    private void checkFreeLimitation() {
        // deduct full streaming play limit for free user
        if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().streamingFullTrackCount > 0 && UserManager.getInstance().isFreePlan()) {
            if (networkRepository != null) {
                networkRepository.deductStreamingFullTrackCount(UserManager.getInstance().getUser().memberId,
                        UserManager.getInstance().getUser().planId, null);
                // decrease count on local object
                UserManager.getInstance().deductStreamingFullTrackCount();
            }
        }
    }

    /**
     * Exactly one event is logged, chosen in this order: downloaded, cached, preview-limited,
     * otherwise full stream; duration is the content position in milliseconds, converted by
     * Utils.getTimeInSeconds.
     */
    private void logPlayTrack(Track track, long duration) {
        String durationList = Utils.getTimeInSeconds(duration);
        if (track.getTrackStatus().equals(TrackStatus.DOWNLOADED)) {
            EventLogger.getInstance().logPlayTrackOffline(track.getTitle().getName(),
                    track.getAlbum().getNames().getName(), track.getArtistName().getName(), durationList, track.getId(), sourceName);
        } else if (isCache) {
            EventLogger.getInstance().logPlayTrackCache(track.getTitle().getName(),
                    track.getAlbum().getNames().getName(), track.getArtistName().getName(), durationList, track.getId(), sourceName);
        } else if (UserManager.getInstance().isLimit30sec()) {
            EventLogger.getInstance().logPlayTrackStreamPreview(track.getTitle().getName(),
                    track.getAlbum().getNames().getName(), track.getArtistName().getName(), durationList, track.getId(), sourceName);
        } else {
            EventLogger.getInstance().logPlayTrackStream(track.getTitle().getName(),
                    track.getAlbum().getNames().getName(), track.getArtistName().getName(), durationList, track.getId(), sourceName);
        }
    }

    /**
     * isCache is reset for the new track and checked once 1500 ms later on the calling thread's
     * looper: with a duration of 240000, more than 120000 buffered marks it cached, and it is not
     * checked again.
     */
    private void cacheStatus(Track track) {
        isCache = false;
        new Handler().postDelayed(() -> {
            if (getBufferedPosition() > track.getDuration() / 2) {
                isCache = true;
            }
        }, 1500);
    }

    public List<Track> getTracks() {
        return tracks;
    }

    /**
     * A refused request records no focus, so the configurePlayerState that follows pauses rather
     * than plays.
     */
    private void tryToGetAudioFocus() {
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mCurrentAudioFocusState = AUDIO_FOCUSED;
        } else {
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    private void giveUpAudioFocus() {
        // The state only changes when the system confirms the release.
        if (mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    /**
     * Reconfigures the player according to audio focus settings and starts/restarts it. This method
     * starts/restarts the ExoPlayer instance respecting the current audio focus state. So if we
     * have focus, it will play normally; if we don't have focus, it will either leave the player
     * paused or set it to a low volume, depending on what is allowed by the current focus settings.
     * This method assumes mExoPlayer != null, so if you are calling it, you have to do so from a
     * context where you are sure this is the case.
     */
    private void configurePlayerState() {
        if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
            // We don't have audio focus and can't duck, so we have to pause
            pause();
        } else {
            // Registered here so unplugging headphones pauses any playback this method starts.
            registerAudioNoisyReceiver();
            if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK) {
                // We're permitted to play, but only if we 'duck', ie: play softly
                mExoPlayer.setVolume(VOLUME_DUCK);
            } else {
                mExoPlayer.setVolume(VOLUME_NORMAL);
            }

            // The flag is cleared after starting, so a later focus gain does not restart a track
            // the user paused.
            if (mPlayOnFocusGain) {
                mExoPlayer.setPlayWhenReady(true);
                mPlayOnFocusGain = false;
            }
        }
    }

    private void releaseResources(boolean releasePlayer) {
        // True drops the player and marks the state stopped; false keeps the player for the next
        // prepare, and either way the Wi-Fi lock is let go.
        if (releasePlayer) {
            if (mExoPlayer != null) {
                mExoPlayer.release();
                mExoPlayer.removeListener(mEventListener);
                mExoPlayer = null;
                mExoPlayerNullIsStopped = true;
                mPlayOnFocusGain = false;
            }
        }

        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    private void registerAudioNoisyReceiver() {
        // The flag keeps register and unregister paired, since Context.unregisterReceiver throws
        // for a receiver that is not registered.
        if (!mAudioNoisyReceiverRegistered) {
            mContext.registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter);
            mAudioNoisyReceiverRegistered = true;
        }
    }

    private void unregisterAudioNoisyReceiver() {
        if (mAudioNoisyReceiverRegistered) {
            mContext.unregisterReceiver(mAudioNoisyReceiver);
            mAudioNoisyReceiverRegistered = false;
        }
    }

    private void scheduleSeekbarUpdate() {
        // Cancelling first keeps a single schedule: ticks start after 100 ms and repeat every 1000
        // ms, each posting mUpdateProgressTask to mHandler's thread.
        stopSeekbarUpdate();
        // After onDestroy the executor is shut down and no new schedule is made.
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    () -> mHandler.post(mUpdateProgressTask), 100, 1000, TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // Cancels without interrupting, so a tick already running still posts its event.
            mScheduleFuture.cancel(false);
        }
    }

    /**
     * Ends the seek bar ticks and the executor thread; it does not release the player, the Wi-Fi
     * lock or audio focus.
     */
    public void onDestroy() {
        stopSeekbarUpdate();
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
    }

    public void setTrackLoader(TracksLoader trackLoader) {
        this.trackLoader = trackLoader;
    }

    /**
     * Forwards ExoPlayer state changes and errors to the Callback and the queue; the remaining
     * events are ignored.
     */
    private final class ExoPlayerEventListener implements com.google.android.exoplayer2.Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            // Each non-final state change just asks the Callback to refresh the playback status.
            switch (state) {
                case com.google.android.exoplayer2.Player.STATE_IDLE:
                case com.google.android.exoplayer2.Player.STATE_BUFFERING:
                case com.google.android.exoplayer2.Player.STATE_READY:
                    if (mCallback != null) {
                        mCallback.onPlaybackStatusChanged();
                    }
                    break;
                case com.google.android.exoplayer2.Player.STATE_ENDED:
                    // The media player finished playing the current song.
                    if (mCallback != null) {
                        // count a full-track stream for free users
                        checkFreeLimitation();

                        // Completion, including repeat and paging, is only driven while a Callback
                        // is set.
                        onCompletion();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            String what;
            // Picks the message of the underlying cause by error type.
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    what = error.getSourceException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    what = error.getRendererException().getMessage();
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    what = error.getUnexpectedException().getMessage();
                    break;
                default:
                    what = "Unknown: " + error;
            }
            if (mCallback != null) {
                mCallback.onError("Player error " + what);
            }
            // After any player error the queue moves on to the next track, loading a page if
            // needed.
            playNext();
        }

        @Override
        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    }
}
