/*
 * Robolectric tests drive the full-screen player: each test signs in a number of its own, starts
 * playback from an album or a search result, opens the player from the main screen, then acts on
 * its views and checks the media session through its controller. The openPlayer helper fixes that
 * order (sign in, tap the album's first row, wait until a track plays, then open the player), so
 * the player always opens with a track already in the session. Because playback and server calls
 * finish asynchronously, every check on the session is polled with Ui.await rather than read once.
 */
package mm.com.sellel.a.screens.player.impl;

import static mm.com.sellel.a.Ui.await;
import static mm.com.sellel.a.Ui.controller;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.openAlbum;
import static mm.com.sellel.a.Ui.pass;
import static mm.com.sellel.a.Ui.playing;
import static mm.com.sellel.a.Ui.playingNow;
import static mm.com.sellel.a.Ui.scrollTo;
import static mm.com.sellel.a.Ui.searchResults;
import static mm.com.sellel.a.Ui.signIn;
import static mm.com.sellel.a.Ui.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayerJobsTest {

    /**
     * Runs before each test, ahead of any sign-in, so every test starts by booting the host.
     */
    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Signs in, plays the album from its first track and opens the player from the mini-player. */
    static PlayerActivity openPlayer(String phone, String albumId) throws Exception {
        MainActivity main = signIn(phone);
        // Child 0 of the list openAlbum returns is the album's first track row, so playback starts
        // at the top of the album.
        openAlbum(main, albumId).getChildAt(0).performClick();
        // Opening the player is held back until the session reports a playing track.
        assertTrue(await(() -> playing(main) != null));
        return Ui.openPlayer(main);
    }

    @Test
    public void thePlayerShowsTheQueueAndItsControlsSkipSeekAndPause() throws Exception {
        // The rest of this test relies on the album having two tracks, t1 first, with a displayed
        // length of 00:02.
        PlayerActivity player = openPlayer("+959310000001", "al1");
        assertEquals(name("t1"), player.tvName.getText().toString());
        assertEquals("00:02", player.tvDuration.getText().toString());
        RecyclerView queue = player.findViewById(R.id.rv_items);
        assertEquals(2, queue.getChildCount());

        String second = name("t2");
        // Both the session's track and the title must show t2, and they are awaited together
        // because they can change at different moments.
        player.findViewById(2131296394).performClick();
        assertTrue(await(() -> "t2".equals(playing(player)) && second.contentEquals(player.tvName.getText())));
        // Tapping queue row 0 must move playback back to t1, the first queue entry.
        queue.getChildAt(0).performClick();
        assertTrue(await(() -> playingNow(player, "t1")));

        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        // The down and up events share the same x at three quarters of the bar's width; on a track
        // of about 2 s that aims near 1500 ms, and the check accepts anything from 1000 ms up to
        // leave slack for rounding.
        long time = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, seekBar.getWidth() * 0.75f, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, seekBar.getWidth() * 0.75f, y, 0));
        assertTrue(await(() -> controller(player).getPlaybackState().getPosition() >= 1000));

        // After this click the test expects the session to be paused.
        player.findViewById(2131296395).performClick();
        assertTrue(await(() -> state(player) == PlaybackStateCompat.STATE_PAUSED));
    }

    @Test
    public void shuffleRepeatAndTheMenuFollowTheSessionAndTheAppsOwnProgressDoesNotSeek() throws Exception {
        PlayerActivity player = openPlayer("+959310000002", "al1");
        // On the first track of the queue the previous button is off and the next button is on.
        assertFalse(player.btnPrev.isEnabled());
        assertTrue(player.btnNext.isEnabled());

        // The same view is clicked twice; the session must go to shuffle-all and then back to
        // none, with the button's selected state following each time.
        player.findViewById(2131296402).performClick();
        assertTrue(await(() -> controller(player).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL));
        assertTrue(player.btnShuffle.isSelected());
        player.findViewById(2131296402).performClick();
        assertTrue(await(() -> controller(player).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_NONE));
        assertFalse(player.btnShuffle.isSelected());

        int[] icons = {R.drawable.ic_repeat_selected, R.drawable.ic_repeat_one, R.drawable.ic_repeat};
        // Each pass clicks once: pass 1 expects repeat mode 1 and ic_repeat_selected, pass 2
        // expects mode 2 and ic_repeat_one, pass 3 expects mode 0 (3 % 3) and ic_repeat; expected
        // is a fresh local each pass so the lambda can capture it.
        for (int mode = 1; mode <= 3; mode++) {
            player.findViewById(2131296399).performClick();
            int expected = mode % 3;
            assertTrue(await(() -> controller(player).getRepeatMode() == expected));
            assertEquals(icons[mode - 1], Shadows.shadowOf(player.ivRepeat.getDrawable()).getCreatedFromResId());
        }

        // the lyrics entry shows for a track with lyrics only
        Menu menu = player.toolbar.getMenu();
        // t1 is the track with lyrics here, so the entry must be visible before moving to t2.
        assertTrue(await(() -> menu.findItem(R.id.action_lyrics).isVisible()));
        player.findViewById(2131296394).performClick();
        // the menu acts on the session's active queue item, which may come after the track's details
        assertTrue(await(() -> "t2".equals(playing(player)) && !menu.findItem(R.id.action_lyrics).isVisible()
                && controller(player).getPlaybackState().getActiveQueueItemId() == 1));

        // The more dialog must name t2, which shows the menu acted on the new queue item and not
        // on t1.
        Shadows.shadowOf(player).clickMenuItem(R.id.action_more);
        assertTrue(Host.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(name("t2")));
        ShadowDialog.getLatestDialog().dismiss();
        // Add must put AddToPlaylistFragment into the content container; back then closes it so
        // later steps act on the player again.
        Shadows.shadowOf(player).clickMenuItem(R.id.action_add);
        assertTrue(await(() -> player.getFragmentManager().findFragmentById(R.id.content) instanceof AddToPlaylistFragment));
        player.onBackPressed();

        // progress the app sets on the seek bar is not taken for a seek
        controller(player).getTransportControls().seekTo(1500);
        // Playback must reach 1500 ms before the seek bar is touched, so the check below has a
        // known floor.
        assertTrue(await(() -> controller(player).getPlaybackState().getPosition() >= 1500));
        // Setting progress from code, as the app does when it updates the bar, must not be sent to
        // the session as a seek.
        player.seekBar.setProgress(10);
        // Gives 200 ms for a wrongly sent seek to take effect before the position is read once
        // more.
        pass(200);
        assertTrue(controller(player).getPlaybackState().getPosition() >= 1500);
    }

    @Test
    public void theQueueListLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        MainActivity main = signIn("+959310000003");
        RecyclerView results = searchResults(main, "n");
        // scrollTo scrolls the results until the t1 row is found; tapping it starts playback from
        // search rather than from an album.
        scrollTo(results, name("t1")).performClick();
        assertTrue(await(() -> "t1".equals(playing(main))));
        PlayerActivity player = Ui.openPlayer(main);

        RecyclerView queue = player.recyclerView;
        // More than five items in the queue means the list already holds more than its first rows
        // before scrolling.
        assertTrue(await(() -> queue.getAdapter().getItemCount() > 5));
        // Reaching t6 needs the next page, so a null from scrollTo would mean the list did not
        // load it at the end.
        assertTrue(scrollTo(queue, name("t6")) != null);
    }

    @Test
    public void anExpiredSessionAsksToSignInAgainAndTheDialogClosesOnceSignedIn() throws Exception {
        PlayerActivity player = openPlayer("+959310000004", "al1");
        // Expiring the member's tokens on the server makes the next authorised request fail.
        Host.server().store().expireTokens(UserManager.getInstance().getUser().memberId);
        // This click starts a server request that the server now refuses, which must open the
        // session dialog.
        player.findViewById(2131296394).performClick();
        // The dialog field is null until the player creates it, so the null check comes before
        // isShowing.
        assertTrue(await(() -> sessionDialog(player) != null && sessionDialog(player).isShowing()));
        AlertDialog dialog = sessionDialog(player);
        assertEquals(player.getString(R.string.session_expired), Shadows.shadowOf(dialog).getTitle().toString());

        // Tapping the positive button must close the dialog; the test then checks playback still
        // works afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !dialog.isShowing()));
        // Jumping to queue item 0 must start t1 and reach the playing state, proving the session
        // works after signing in again.
        controller(player).getTransportControls().skipToQueueItem(0);
        assertTrue(await(() -> "t1".equals(playing(player)) && state(player) == PlaybackStateCompat.STATE_PLAYING));
    }

    /**
     * Reads the player's private field by its name through reflection, so renaming that field
     * breaks this helper; it returns null before the dialog exists.
     */
    private static AlertDialog sessionDialog(PlayerActivity player) {
        return ReflectionHelpers.getField(player, "alertDialogSessionExpired");
    }}
