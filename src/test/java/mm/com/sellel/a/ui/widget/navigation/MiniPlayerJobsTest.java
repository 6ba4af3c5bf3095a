/*
 * Drives the mini player strip of BottomNavigationBar through drags while an album plays. A
 * horizontal drag of 100 goes to the previous or next track. An upward drag of 60 toggles between
 * paused and playing. A drag with no movement acts as a tap and opens PlayerActivity. The second
 * test checks that a tap with nothing queued starts nothing and that a short drag leaves playback
 * as it was. It also sends raw touch events to check the next-track hint shown while the strip is
 * held.
 */
package mm.com.sellel.a.ui.widget.navigation;

import static mm.com.sellel.a.Ui.await;
import static mm.com.sellel.a.Ui.drag;
import static mm.com.sellel.a.Ui.openAlbum;
import static mm.com.sellel.a.Ui.pass;
import static mm.com.sellel.a.Ui.playing;
import static mm.com.sellel.a.Ui.playingNow;
import static mm.com.sellel.a.Ui.signIn;
import static mm.com.sellel.a.Ui.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MiniPlayerJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    @Test
    public void theMiniPlayerShowsTheTrackAndIsDraggedToSkipAndPauseAndTappedToOpenThePlayer() throws Exception {
        MainActivity main = signIn("+959320000001");
        Shadows.shadowOf(main.getApplication()).clearNextStartedActivities(); // Main's storage permission request
        openAlbum(main, "al1").getChildAt(1).performClick();
        // Row 1 of the album is its second track, t2, so there is both a previous and a next track
        // to skip to.
        assertTrue(await(() -> playingNow(main, "t2")));
        BottomNavigationBar bar = main.findViewById(R.id.navigationBar);
        assertTrue(await(() -> bar.ivCover.getDrawable() instanceof BitmapDrawable));
        pass(1000);
        // Waits until the strip's bar shows secondary progress of at least 40 and progress of 100.
        assertTrue(await(() -> bar.pbMiniPlayer.getSecondaryProgress() >= 40 && bar.pbMiniPlayer.getProgress() == 100));

        View mini = bar.viewMini;
        // Dragging left 100 goes back to t1; the right drag after it moves forward to t2 again.
        drag(mini, -100, 0);
        assertTrue(await(() -> "t1".equals(playing(main))));
        drag(mini, 100, 0);
        assertTrue(await(() -> "t2".equals(playing(main))));
        // Two equal upward drags check the toggle in both directions: first to paused, then back
        // to playing.
        drag(mini, 0, -60);
        assertTrue(await(() -> state(main) == PlaybackStateCompat.STATE_PAUSED));
        drag(mini, 0, -60);
        assertTrue(await(() -> state(main) == PlaybackStateCompat.STATE_PLAYING));
        // A drag with no movement is a tap. It must start PlayerActivity and nothing else, which
        // the null from the queue confirms.
        drag(mini, 0, 0);
        assertTrue(Host.next() instanceof PlayerActivity);
        assertNull(Shadows.shadowOf(main.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTapOpensNothingWithoutAQueueAndNeitherATapNorAShortDragChangesPlayback() throws Exception {
        MainActivity main = signIn("+959320000002");
        BottomNavigationBar bar = main.findViewById(R.id.navigationBar);
        // getNextStartedActivity removes each activity it returns, so this empty loop drains the
        // queue until it is empty.
        while (Shadows.shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // what the app started before (the storage permission request)
        }
        drag(bar.viewMini, 0, 0);
        // The condition is never true, so this runs for the full limit of 300 and gives delayed
        // work the chance to start an activity.
        Host.runUntil(() -> false, 300);
        assertNull(Shadows.shadowOf(main.getApplication()).getNextStartedActivity());

        openAlbum(main, "al1").getChildAt(0).performClick();
        assertTrue(await(() -> playingNow(main, "t1")));
        // A drag of 30 across and 5 up is too short to skip or toggle, so the track and its
        // playing state stay as they were.
        drag(bar.viewMini, 30, -5);
        drag(bar.viewMini, 0, 0);
        Host.runUntil(() -> false, 300);
        assertEquals("t1", playing(main));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(main));

        // while the strip is held past the right border, the next hint shows
        View mini = bar.viewMini;
        // Sends the touch events by hand so the hint can be checked between the move and the
        // release. The move goes 100 to the right, from 180 to 280, the same distance as the skip
        // drag.
        long time = SystemClock.uptimeMillis();
        mini.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 180, 28, 0));
        mini.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 280, 28, 0));
        assertEquals(R.drawable.ic_hint_next, Shadows.shadowOf(bar.ivHint.getDrawable()).getCreatedFromResId());
        // Releasing at the same point completes the gesture, which then skips to t2.
        mini.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 280, 28, 0));
        assertTrue(await(() -> "t2".equals(playing(main))));
    }
}
