/*
 * Connects the player view to a media session through the activity's MediaControllerCompat.
 * onConnected must run before most other methods, because it obtains the controller, registers the
 * session callback and pushes the current metadata, queue, actions and play state to the view.
 * Session callbacks then keep the view in step. While playing, a single-thread scheduler ticks
 * every second and posts each tick to a main Handler, which extrapolates the current position into
 * the seekbar. Lyrics URLs are cached per media id so that each track's info is fetched once.
 * onDestroy unregisters the callback and shuts the scheduler down, after which no ticks are
 * scheduled.
 */
package mm.com.sellel.a.screens.player.impl;

import android.app.Activity;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.CurrentPosition;
import mm.com.sellel.a.common.events.TokenExpired;
import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.screens.player.PlayerModel;
import mm.com.sellel.a.screens.player.PlayerPresenter;
import mm.com.sellel.a.screens.player.PlayerView;

import org.greenrobot.eventbus.EventBus;

public class DefaultPlayerPresenter extends CommonTrackBasePresenter<PlayerView> implements PlayerPresenter
{
	/**
	 * Created without a Looper argument, so it binds to the constructing thread's looper, and
	 * progress updates run on that thread.
	 */
	private final      Handler                 mHandler                      = new Handler();
	private final      ScheduledExecutorService mExecutorService             = Executors.newSingleThreadScheduledExecutor();
	/**
	 * The current periodic tick; it is replaced on each schedule and cancelled on stop.
	 */
	private ScheduledFuture<?>                 mScheduleFuture;

	private       MediaControllerCompat  mediaController;
	/**
	 * The last reported state, which updateProgress extrapolates from between session updates.
	 */
	private       PlaybackStateCompat    mLastPlaybackState;
	/**
	 * Keyed by media id; an empty LyricsUrls marks a track known to have no lyrics, so it is not
	 * fetched again.
	 */
	private       HashMap<String, Track.LyricsUrls> lyrics;
	/**
	 * In milliseconds, taken from metadata; it stays 0 until metadata arrives, which suppresses
	 * progress updates and makes seekTo target 0.
	 */
	private long duration;
	private String id;
	private final PlayerModel model;
	private       RectF        smallRect = new RectF();
	private       RectF        bigRect = new RectF();

	public DefaultPlayerPresenter(PlayerModel model){
		this.model = model;
		lyrics = new HashMap<>();
	}

	@Override
	public void onConnected(Activity activity){
		// Null when no controller is set on the activity, and then nothing is registered or
		// pushed.
		mediaController = MediaControllerCompat.getMediaController(activity);

		if (mediaController != null) {
			mLastPlaybackState = mediaController.getPlaybackState();
			mediaController.registerCallback(mCallback);
			if (isViewAttached()) {
				onMetadataChanged(mediaController.getMetadata());
				onAvailableActions();
				if (mediaController.getQueue() != null)
					view().setList(mediaController.getQueue());
				view().onPlayStateChanged(mLastPlaybackState != null && mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING);
				// Shuffle and repeat are read after a 150 ms delay, so attachment is checked again
				// inside the runnable.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (isViewAttached()){
							view().setShuffleModeEnabled(mediaController.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL);
							view().onRepeat(mediaController.getRepeatMode());
						}
					}
				}, 150);
			}
			// Ticking starts only if the session is already playing or buffering at connect time.
			if (mLastPlaybackState != null && (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING ||
											   mLastPlaybackState.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
				scheduleSeekbarUpdate();
			}
		}
	}

	private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
		@Override
		public void onPlaybackStateChanged(PlaybackStateCompat state) {

			mLastPlaybackState = state;
			// NONE and BUFFERING only stop ticking and leave the play button as it is.
			switch (state.getState()){
				case PlaybackStateCompat.STATE_PAUSED:
					stopSeekbarUpdate();
					if (isViewAttached())
						view().onPlayStateChanged(false);
					break;
				case PlaybackStateCompat.STATE_PLAYING:
					scheduleSeekbarUpdate();
					if (isViewAttached())
						view().onPlayStateChanged(true);
					break;
				case PlaybackStateCompat.STATE_NONE:
					stopSeekbarUpdate();
					break;
				case PlaybackStateCompat.STATE_BUFFERING:
					stopSeekbarUpdate();
					break;
				case PlaybackStateCompat.STATE_STOPPED:
					stopSeekbarUpdate();
					// One last update shows the final position after ticking stops.
					updateProgress();
					if (isViewAttached())
						view().onPlayStateChanged(false);
					break;
			}

			// The skip buttons are re-evaluated after every state change, including unlisted
			// states.
			onAvailableActions();
		}

		@Override
		public void onMetadataChanged(MediaMetadataCompat metadata) {
			DefaultPlayerPresenter.this.onMetadataChanged(metadata);
		}

		@Override
		public void onShuffleModeChanged(int shuffleMode) {
			super.onShuffleModeChanged(shuffleMode);
			if (isViewAttached())
				view().setShuffleModeEnabled(shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL);
		}

		@Override
		public void onRepeatModeChanged(int repeatMode) {
			super.onRepeatModeChanged(repeatMode);
			if (isViewAttached())
				view().onRepeat(repeatMode);
		}

		@Override
		public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
			super.onQueueChanged(queue);
			if (isViewAttached())
				view().setList(queue);
		}
	};

	private void onAvailableActions(){
		if(isViewAttached() && mediaController.getPlaybackState() != null){
			// Actions is a bitmask, so a button is enabled only when its action bit is set in the
			// current state.
			view().onPrevEnabled((mediaController.getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0);
			view().onNextEnabled((mediaController.getPlaybackState().getActions() & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0);
		}
	}

	private void onMetadataChanged(MediaMetadataCompat metadata){
		if (isViewAttached() && metadata != null){
			// Duration is read from the controller's current metadata, not the argument.
			duration = (int) mediaController.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
			view().onMetadataChanged(metadata);
			view().setList(mediaController.getQueue());
			id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
			// On a cache miss, track info is fetched; otherwise visibility comes from whether the
			// cached URL is non-empty.
			if (lyrics.get(id) == null)
				model.getTrackInfo(this.id, new ObjectCallback<TracksResponse>() {
					@Override
					public void onSuccess(TracksResponse data) {
						// Empty results leave the cache untouched, so the next metadata change
						// fetches again. The entry is stored under the first result's id, which
						// later lookups match against the media id.
						if (isViewAttached() && data.getResults().size() > 0) {
							if (data.getLyricsUrls() != null) {
								view().onLyricsVisible(true);
								lyrics.put(data.getResults().get(0).getId(), data.getLyricsUrls());
							}
							else {
								view().onLyricsVisible(false);
								lyrics.put(data.getResults().get(0).getId(), new Track.LyricsUrls());
							}
						}
					}

					@Override
					public void onFailure(int error, String message) { }
				});
			else {
				view().onLyricsVisible(!TextUtils.isEmpty(lyrics.get(id).getUrl()));
			}
		}
	}

	private void scheduleSeekbarUpdate() {
		// The previous tick is cancelled first, so at most one periodic task runs.
		stopSeekbarUpdate();
		// Once onDestroy has shut the executor down, scheduling becomes a no-op.
		if (!mExecutorService.isShutdown()) {
			mScheduleFuture = mExecutorService.scheduleAtFixedRate(
					new Runnable() {
						@Override
						public void run() {
							// The executor thread only posts, and the actual update runs on the
							// Handler's thread.
							mHandler.post(mUpdateProgressTask);
						}
					}, 100L,
					1000L, TimeUnit.MILLISECONDS);
		}
	}

	private final Runnable mUpdateProgressTask = new Runnable() {
		@Override
		public void run() {
			updateProgress();
		}
	};

	private void stopSeekbarUpdate() {
		// cancel(false) lets a tick already running finish.
		if (mScheduleFuture != null)
			mScheduleFuture.cancel(false);
	}

	@Override
	public boolean setShuffle(){
		// Toggles between ALL and NONE, and the return value is the requested mode, not one
		// confirmed by the session.
		int shuffleMode = mediaController.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL ?
				PlaybackStateCompat.SHUFFLE_MODE_NONE : PlaybackStateCompat.SHUFFLE_MODE_ALL;
		mediaController.getTransportControls().setShuffleMode(shuffleMode);

		return shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE;
	}

	@Override
	public void seekTo(int progress) {
		// Converts a percentage to milliseconds: with a duration of 200000 and progress 25, it
		// seeks to 50000.
		if (mediaController != null)
			mediaController.getTransportControls().seekTo(duration * progress / 100);
	}

	@Override
	public void updateProgress() {
		if (mLastPlaybackState == null) return;
		long currentPosition = mLastPlaybackState.getPosition();
		// While playing, the position is advanced by the time since the session's last update
		// times speed; 30000 plus 2000 ms at speed 1.0 gives 32000.
		if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING)
			currentPosition += (int) (SystemClock.elapsedRealtime() - mLastPlaybackState.getLastPositionUpdateTime()) *
					mLastPlaybackState.getPlaybackSpeed();
		if (duration != 0 && isViewAttached()) {
			// 32000 of 200000 becomes 16 percent, and the raw position is also broadcast on
			// EventBus.
			view().setCurrentProgress((int) (100 * currentPosition / duration));
			view().setCurrentDuration(timeFormat(currentPosition));
			EventBus.getDefault().post(new CurrentPosition(currentPosition));
		}
	}

	@Override
	protected CommonTracksModel getModel() {
		return model;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public void notifyDataSetChanged() { }

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaController != null){
			mediaController.unregisterCallback(mCallback);
		}
		stopSeekbarUpdate();
		mExecutorService.shutdown();
	}

	@Override
	public int getRepeatMode() {
		// Returns the next mode in the cycle without applying it: NONE becomes ONE, ONE becomes
		// ALL and ALL becomes NONE, relying on the constants 0, 1 and 2.
		int repeatMode = mediaController.getRepeatMode();
		switch (repeatMode){
			case PlaybackStateCompat.REPEAT_MODE_ALL:
				repeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
				break;
			default:
				repeatMode++;
				break;
		}
		return repeatMode;
	}

	@Override
	public float clamp(float v, float min, float max) {
		// For example, clamp(1.3, 0, 1) gives 1.
		return Math.max(min, Math.min(v, max));
	}

	@Override
	public void interpolate(android.view.View cortinaView, android.view.View small, android.view.View big, float scrollPercentage, boolean smallFab) {
		// Bounds come from getLeft and the related getters, so they are relative to each view's
		// parent.
		getOnScreenRect(smallRect, small);
		getOnScreenRect(bigRect, big);

		// Scale grows linearly from 1 at 0 percent to the size ratio at 1; with a small width of
		// 50 and a big width of 150, 0.5 gives 1 + 2 × 0.5 = 2.
		float scaleX = 1 + (((bigRect.width() / smallRect.width()) - 1) * (scrollPercentage));
		float scaleY = 1 + (((bigRect.height() / smallRect.height()) - 1) * (scrollPercentage));

		float translationDivider = 0.5f;
		// Half the summed-edge difference is the centre-to-centre offset, scaled by the scroll
		// fraction.
		float x = ((bigRect.left + bigRect.right - smallRect.left - smallRect.right) * scrollPercentage) * translationDivider;
		float y = ((bigRect.top + bigRect.bottom - smallRect.top - smallRect.bottom) * scrollPercentage) * translationDivider;

		small.setTranslationX(x);
		// The cortina's own vertical translation is subtracted so that the small view tracks the
		// big view's position.
		small.setTranslationY(y - cortinaView.getTranslationY());
		if (smallFab) {
			small.setScaleX(scaleX);
			small.setScaleY(scaleY);
		}
	}

	@Override
	public Track.LyricsUrls getLyricsUrl() {
		// Returns null before metadata arrives or while the fetch for the current id is pending.
		return lyrics.get(id);
	}

	@Override
	public Uri getCoverUri() {
		return mediaController.getMetadata().getDescription().getIconUri();
	}

	@Override
	public String getStringDuration() {
		return timeFormat(duration);
	}

	@Override
	public void logLyric() {
		MediaMetadataCompat metadata = mediaController.getMetadata();
		EventLogger.getInstance().logLyric(id,
				metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
				metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM),
				metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
	}

	@Override
	public void reLogin() {
		model.reLogin(new mm.com.sellel.a.common.callback.Callback<User>() {
			@Override
			public void onSuccess(User data) {
				EventBus.getDefault().post(new TokenExpired(false));
			}

			@Override
			public void onFailure(int message) { }
		});
	}

	@Override
	public void loadNextPage() {
		// The named custom action is left to the session's service to handle.
		mediaController.getTransportControls().sendCustomAction("action_load_next_page", null);
	}

	private String timeFormat(long duration){
		SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.US);
		// Formatting in GMT makes a millisecond count read as elapsed time, so 125000 shows
		// "02:05".
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
		return sdf.format(new Date(duration));
	}

	private RectF getOnScreenRect(RectF rect, android.view.View view) {
		// The passed rectangle is reused and filled in place, which avoids an allocation on each
		// scroll frame.
		rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
		return rect;
	}

	@Override
	public MediaControllerCompat getMediaControllerCompat() {
		return mediaController;
	}
}
