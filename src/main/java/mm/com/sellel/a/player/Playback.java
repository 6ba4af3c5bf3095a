package mm.com.sellel.a.player;

import java.util.List;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.Track;

/**
 * What plays the queue. Player implements it over ExoPlayer; PlaybackService implements it by
 * delegating to its Player, so the media session callbacks can call either one.
 */
public interface Playback {

    void play();

    /**
     * Plays the queue item at this position of the original (unshuffled) order.
     */
    void play(int position);

    /**
     * Replaces the queue and plays from position.
     */
    void play(List<Track> tracks, int position);

    void playPrev();

    void playNext();

    void pause();

    /**
     * Called when the current track has played to its end; the repeat mode decides what follows.
     */
    void onCompletion();

    boolean isPlaying();

    long getCurrentStreamPosition();

    Track getPlayingTrack();

    void seekTo(long position);

    /**
     * 0 stops after the last track, 1 wraps around the queue, 2 repeats the current track.
     */
    void setRepeatMode(int repeatMode);

    /**
     * 1 shuffles the queue, any other value restores the original order.
     */
    void setShuffleMode(int shuffleMode);

    void setCallback(Callback callback);

    void stop();

    /**
     * A PlaybackStateCompat state (STATE_NONE, STATE_STOPPED, STATE_PAUSED, STATE_PLAYING,
     * STATE_BUFFERING).
     */
    int getState();

    boolean isConnected();

    /**
     * Position of the current track in the original (unshuffled) order.
     */
    int getPosition();

    boolean isFirst();

    boolean isLast();

    /**
     * Loads the next page of the queue through its TracksLoader; the callback hears about a
     * non-empty page.
     */
    void loadNextTrackPage(ObjectCallback objectCallback);

    /**
     * What a Playback reports to its owner.
     */
    interface Callback {

        /**
         * State, position or the available actions changed.
         */
        void onPlaybackStatusChanged();

        /**
         * A new track started, so its metadata should be published.
         */
        void onUpdateMetadata();

        void onError(String error);
    }
}
