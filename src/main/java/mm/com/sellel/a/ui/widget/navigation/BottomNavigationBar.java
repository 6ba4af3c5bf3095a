/*
 * Hosts four tab views and a mini player strip. Tab taps go through selected, which tracks the one
 * chosen position and tells a NavBarListener about new picks or repeats. The strip gets a
 * FlingViewListener, and its drag gestures come back through the FlingListener methods, which
 * forward to the NavBarListener and fade a hint icon in and out. After onConnected, a
 * MediaControllerCompat callback keeps the cover image, track duration and last playback state up
 * to date. While playing, a single-thread scheduler ticks once a second to redraw progress on the
 * main thread, and the buffered position arrives over EventBus. Detaching from the window
 * unregisters both sources and shuts the scheduler down.
 */
package mm.com.sellel.a.ui.widget.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.BufferedPosition;
import mm.com.sellel.a.common.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomNavigationBar extends FrameLayout implements FlingViewListener.FlingListener {
    /**
     * Indices into tabViews, which is bound in the order home, library, profile, more.
     */
    public static final int HOME_POSITION = 0;
    public static final int LIBRARY_POSITION = 1;
    public static final int PROFILE_POSITION = 2;
    public static final int MORE_POSITION = 3;

    /**
     * Bound in declaration order, so each list index equals the matching *_POSITION constant.
     */
    @BindViews({R.id.tab_home, R.id.tab_library, R.id.tab_profile, R.id.tab_more})
    List<View> tabViews;
    @BindView(R.id.view_mini)
    View viewMini;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.pb_mini_player)
    ProgressBar pbMiniPlayer;

    /**
     * -1 means no tab is chosen yet, so the first selection of any index, including 0, counts as a
     * change and not a reselect.
     */
    private int position = -1;
    private View selectedView;
    private NavBarListener navBarListener;

    // Progress
    private long duration;
    /**
     * Latest playback state from the controller. updateProgress extrapolates from its position and
     * update time, and while it is null updateProgress does nothing.
     */
    private PlaybackStateCompat mLastPlaybackState;
    /**
     * Handle to the repeating progress task, kept so stopSeekbarUpdate can cancel it before a new
     * one is scheduled.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Created with the view, so it posts to the thread that built the view. The scheduler thread
     * uses it to run updateProgress where views may be touched.
     */
    private final Handler mHandler = new Handler();
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * Receives controller events once onConnected registers it. Each playback state is stored
     * before the switch so that updateProgress sees it.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            mLastPlaybackState = state;
            switch (state.getState()) {
                // Only the playing state starts the once-a-second ticks, and every other listed
                // state stops them.
                case PlaybackStateCompat.STATE_PLAYING:
                    scheduleSeekbarUpdate();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    stopSeekbarUpdate();
                    break;
                case PlaybackStateCompat.STATE_NONE:
                    stopSeekbarUpdate();
                    break;
                // A stopped player gets one last redraw after ticking ends, so the bar shows the
                // final stored position.
                case PlaybackStateCompat.STATE_STOPPED:
                    stopSeekbarUpdate();
                    updateProgress();
                    break;
                case PlaybackStateCompat.STATE_BUFFERING:
                    stopSeekbarUpdate();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                BottomNavigationBar.this.onMetadataChanged(metadata);
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            super.onQueueChanged(queue);
            // A null queue clears the cover, because resource id 0 sets no drawable.
            if (queue == null && ivCover != null) {
                ivCover.setImageResource(0);
            }
        }
    };

    public BottomNavigationBar(Context context) {
        super(context);
        init();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout into this view and binds the annotated fields and click handler. The
     * mini strip setup is posted so that it runs after layout, when FlingViewListener can read
     * non-zero sizes and positions.
     */
    private void init() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_bottom_nav_bar, this));

        viewMini.post(new Runnable() {
            @Override
            public void run() {
                // Set before the listener is built. getY includes translation, so the 12 dp offset
                // becomes part of the rest position the strip springs back to.
                viewMini.setTranslationY(Utils.dpToPx(12));
                viewMini.setOnTouchListener(new FlingViewListener(viewMini, BottomNavigationBar.this));
            }
        });
    }

    @OnClick({R.id.tab_home, R.id.tab_library, R.id.tab_profile, R.id.tab_more})
    public void onTabSelected(View tabView) {
        // Each tab's tag must hold a number string, which becomes the position; Integer.parseInt
        // throws on anything else.
        selected(Integer.parseInt(tabView.getTag().toString()), tabView, true);
    }

    @Override
    public void onPauseResume() {
        if (navBarListener != null) {
            navBarListener.onPauseResume();
        }
    }

    @Override
    public void onNext() {
        if (navBarListener != null) {
            navBarListener.onNext();
        }
    }

    @Override
    public void onPrev() {
        if (navBarListener != null) {
            navBarListener.onPrev();
        }
    }

    @Override
    public void onClick() {
        if (navBarListener != null) {
            navBarListener.onClick();
        }
    }

    @Override
    public void onShowHint(int hintId) {
        ivHint.setImageResource(hintId);
        // Fades in only when the hint is not already fully shown, so switching from one hint to
        // another changes the icon without restarting the fade.
        if (ivHint.getAlpha() != 1f) {
            ivHint.animate().alpha(1f).setDuration(500).setInterpolator(new LinearInterpolator()).start();
        }
    }

    @Override
    public void onHideHint() {
        ivHint.animate().alpha(0f).setDuration(500).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * A new position deselects the old view, notifies the listener only when callListener is true,
     * then marks the new view. The same position again always reports a reselect, whatever
     * callListener is. Example: position is 1 and setSelected(1) runs, so onTabSelected is skipped
     * and onTabReSelected(1) fires.
     */
    private void selected(int position, View view, boolean callListener) {
        if (this.position != position) {
            this.position = position;
            if (selectedView != null)
                selectedView.setSelected(false);

            if (navBarListener != null && callListener) {
                navBarListener.onTabSelected(position);
            }
            view.setSelected(true);
            selectedView = view;
        } else if (navBarListener != null) {
            navBarListener.onTabReSelected(position);
        }
    }

    /**
     * Picks a tab from code and notifies the listener like a tap does. Indices outside 0..size-1
     * are ignored.
     */
    public void setSelected(int position) {
        if (position >= 0 && position < tabViews.size()) {
            selected(position, tabViews.get(position), true);
        }
    }

    /**
     * Same range check as setSelected, but a change is not reported to the listener. A repeat
     * still triggers onTabReSelected.
     */
    public void selectTab(int position) {
        if (position >= 0 && position < tabViews.size()) {
            selected(position, tabViews.get(position), false);
        }
    }

    /**
     * Must be called after a MediaControllerCompat is set on the hosting Activity, and the cast
     * means the view's context has to be that Activity. It reads the current state and metadata
     * first so the bar draws at once, then registers the callback for later changes. Ticking
     * starts right away if the state is playing or buffering.
     */
    public void onConnected() {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController((Activity) getContext());
        if (controller != null) {
            mLastPlaybackState = controller.getPlaybackState();
            onMetadataChanged(controller.getMetadata());
            controller.registerCallback(mCallback);
            if (mLastPlaybackState != null &&
                    (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING ||
                            mLastPlaybackState.getState() == PlaybackStateCompat.STATE_BUFFERING
                    )) {
                scheduleSeekbarUpdate();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so updateBufferedPosition only
        // receives events while the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops the callback added in onConnected so the controller stops calling into a detached
        // view.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController((Activity) getContext());
        if (controller != null) {
            controller.unregisterCallback(mCallback);
        }

        stopSeekbarUpdate();
        // After shutdown, the isShutdown guard in scheduleSeekbarUpdate makes any later schedule
        // request on this instance do nothing.
        mExecutorService.shutdown();

        EventBus.getDefault().unregister(this);
    }

    public void setNavBarListener(NavBarListener navBarListener) {
        this.navBarListener = navBarListener;
    }

    /**
     * Receives tab choices and the mini strip gestures relayed from FlingViewListener. Every call
     * site checks for null, so with no listener set the events are simply dropped.
     */
    public interface NavBarListener {
        void onTabSelected(int position);

        void onTabReSelected(int position);

        void onPauseResume();

        void onNext();

        void onPrev();

        void onClick();
    }

    public int getPosition() {
        return position;
    }

    private void onMetadataChanged(MediaMetadataCompat metadata) {
        // Skips updates while detached, so no image load starts for a view off screen. The
        // callback path already filters out null metadata.
        if (!isAttachedToWindow() || metadata == null) {
            return;
        }

        // Loads the track icon cropped to a circle, showing the placeholder while loading and on
        // failure.
        Glide.with(getContext())
                .load(metadata.getDescription().getIconUri())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_circle)
                        .error(R.drawable.ic_placeholder_circle)
                        .circleCrop())
                .into(ivCover);
        // Duration in milliseconds from the metadata. getLong gives 0 when the key is absent, and
        // 0 turns off the progress math below.
        duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        updateProgress();
    }

    /**
     * Estimates the current play position and shows it as a percentage in the secondary progress.
     * Example: a state recorded at 10,000 ms and read 1,500 ms later at speed 1.0 gives 11,500 ms.
     * With a 200,000 ms duration, the bar gets 100 * 11500 / 200000 = 5.
     */
    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (playback speed * time) has passed
            long timeDelta = SystemClock.elapsedRealtime() - mLastPlaybackState.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        // Zero duration means there is no usable metadata yet; the check also avoids dividing by
        // zero.
        if (duration != 0) {
            pbMiniPlayer.setSecondaryProgress((int) (100 * currentPosition / duration));
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can touch the bar directly. The buffered
     * position fills the primary progress as a percentage, and 100L keeps the multiply in long
     * arithmetic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBufferedPosition(BufferedPosition bufferedPosition) {
        if (duration != 0) {
            pbMiniPlayer.setProgress((int) (100L * bufferedPosition.getPosition() / duration));
        }
    }

    /**
     * Cancels any earlier task first so that at most one repeating tick exists. The first tick
     * comes after 100 ms and then every 1000 ms, and each tick only posts updateProgress to
     * mHandler so that views are touched on its thread.
     */
    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, 100, 1000, TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish. mScheduleFuture stays set,
            // and cancelling it again has no effect.
            mScheduleFuture.cancel(false);
        }
    }

    /**
     * One shared runnable is posted for every tick, so nothing new is created each second.
     */
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
}
