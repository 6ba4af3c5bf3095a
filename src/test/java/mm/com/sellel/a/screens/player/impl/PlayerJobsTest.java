package mm.com.sellel.a.screens.player.impl;

import static mm.com.sellel.a.player.Steps.await;
import static mm.com.sellel.a.player.Steps.controller;
import static mm.com.sellel.a.player.Steps.name;
import static mm.com.sellel.a.player.Steps.openAlbum;
import static mm.com.sellel.a.player.Steps.pass;
import static mm.com.sellel.a.player.Steps.playing;
import static mm.com.sellel.a.player.Steps.signIn;
import static mm.com.sellel.a.player.Steps.state;
import static mm.com.sellel.a.player.Steps.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.player.Steps;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.search.impl.SearchFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayerJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Signs in, plays the album from its first track and opens the player from the mini-player. */
    static PlayerActivity openPlayer(String phone, String albumId) throws Exception {
        MainActivity main = signIn(phone);
        openAlbum(main, albumId).getChildAt(0).performClick();
        assertTrue(await(() -> playing(main) != null));
        return Steps.openPlayer(main);
    }

    @Test
    public void thePlayerShowsTheQueueAndItsControlsSkipSeekAndPause() throws Exception {
        PlayerActivity player = openPlayer("+959310000001", "al1");
        TextView title = player.tvName;
        assertEquals(name("t1"), title.getText().toString());
        assertEquals("00:02", player.tvDuration.getText().toString());
        RecyclerView queue = player.findViewById(R.id.rv_items);
        assertEquals(2, queue.getChildCount());

        player.findViewById(2131296394).performClick();
        assertTrue(await(() -> "t2".equals(playing(player)) && name2(title)));
        queue.getChildAt(0).performClick();
        assertTrue(await(() -> "t1".equals(playing(player))));

        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        long time = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, seekBar.getWidth() * 0.75f, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, seekBar.getWidth() * 0.75f, y, 0));
        assertTrue(await(() -> controller(player).getPlaybackState().getPosition() >= 1000));

        player.findViewById(2131296395).performClick();
        assertTrue(await(() -> state(player) == PlaybackStateCompat.STATE_PAUSED));
    }

    @Test
    public void shuffleRepeatAndTheMenuFollowTheSessionAndTheAppsOwnProgressDoesNotSeek() throws Exception {
        PlayerActivity player = openPlayer("+959310000002", "al1");
        assertFalse(player.btnPrev.isEnabled());
        assertTrue(player.btnNext.isEnabled());

        player.findViewById(2131296402).performClick();
        assertTrue(await(() -> controller(player).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL));
        assertTrue(player.btnShuffle.isSelected());
        player.findViewById(2131296402).performClick();
        assertTrue(await(() -> controller(player).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_NONE));
        assertFalse(player.btnShuffle.isSelected());

        int[] icons = {R.drawable.ic_repeat_selected, R.drawable.ic_repeat_one, R.drawable.ic_repeat};
        for (int mode = 1; mode <= 3; mode++) {
            player.findViewById(2131296399).performClick();
            int expected = mode % 3;
            assertTrue(await(() -> controller(player).getRepeatMode() == expected));
            assertEquals(icons[mode - 1], Shadows.shadowOf(player.ivRepeat.getDrawable()).getCreatedFromResId());
        }

        // the lyrics entry shows for a track with lyrics only
        Menu menu = player.toolbar.getMenu();
        assertTrue(await(() -> menu.findItem(R.id.action_lyrics).isVisible()));
        player.findViewById(2131296394).performClick();
        assertTrue(await(() -> "t2".equals(playing(player)) && !menu.findItem(R.id.action_lyrics).isVisible()));

        Shadows.shadowOf(player).clickMenuItem(R.id.action_more);
        assertTrue(Host.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(name("t2")));
        ShadowDialog.getLatestDialog().dismiss();
        Shadows.shadowOf(player).clickMenuItem(R.id.action_add);
        assertTrue(await(() -> player.getFragmentManager().findFragmentById(R.id.content) instanceof AddToPlaylistFragment));
        player.onBackPressed();

        // progress the app sets on the seek bar is not taken for a seek
        controller(player).getTransportControls().seekTo(1500);
        assertTrue(await(() -> controller(player).getPlaybackState().getPosition() >= 1500));
        player.seekBar.setProgress(10);
        pass(200);
        assertTrue(controller(player).getPlaybackState().getPosition() >= 1500);
    }

    @Test
    public void theQueueListLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        MainActivity main = signIn("+959310000003");
        main.findViewById(R.id.search_src_text).requestFocus();
        assertTrue(await(() -> main.getFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment
                && main.getFragmentManager().findFragmentById(R.id.content).isResumed()));
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("n", false);
        pass(300);
        RecyclerView results = main.findViewById(R.id.search_list);
        assertTrue(await(() -> results.isShown() && results.getChildCount() > 0));
        scrollTo(results, name("t1")).performClick();
        assertTrue(await(() -> "t1".equals(playing(main))));
        PlayerActivity player = Steps.openPlayer(main);

        RecyclerView queue = player.recyclerView;
        assertTrue(await(() -> queue.getAdapter().getItemCount() > 5));
        assertTrue(scrollTo(queue, name("t6")) != null);
    }

    @Test
    public void anExpiredSessionAsksToSignInAgainAndTheRepliedSignInCloses() throws Exception {
        PlayerActivity player = openPlayer("+959310000004", "al1");
        Host.server().store().expireTokens(UserManager.getInstance().getUser().memberId);
        player.findViewById(2131296394).performClick();
        assertTrue(await(() -> sessionDialog(player) != null && sessionDialog(player).isShowing()));
        AlertDialog dialog = sessionDialog(player);
        assertEquals(player.getString(R.string.session_expired), Shadows.shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !dialog.isShowing()));
        controller(player).getTransportControls().skipToQueueItem(0);
        assertTrue(await(() -> "t1".equals(playing(player)) && state(player) == PlaybackStateCompat.STATE_PLAYING));
    }

    private static AlertDialog sessionDialog(PlayerActivity player) {
        return ReflectionHelpers.getField(player, "alertDialogSessionExpired");
    }

    private static boolean name2(TextView title) {
        try {
            return name("t2").equals(title.getText().toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
