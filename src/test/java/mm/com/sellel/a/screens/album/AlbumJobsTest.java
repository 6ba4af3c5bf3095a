package mm.com.sellel.a.screens.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import standin.server.Store;

/** Jobs 20 (album) and 29 (follow, on the album). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlbumJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Details, 20 tracks a page with their play counts, the next page on scrolling, no download-all for a free user, add all. */
    @Test
    public void albumShowsItsTracksPageByPageWithPlayCounts() throws Exception {
        Activity main = Host.signInWithPhone("+959100000020");
        View album = Ui.openLink(main, "sellel://album/al4", AlbumFragment.class);
        Ui.waitText(album, "ခရီးရှည်");
        Ui.waitText(album, "23 tracks (Stand-in Records)");
        RecyclerView rows = album.findViewById(R.id.rv_items);
        // Album al4 has 23 tracks. The first page shows 20, and scrolling to the end loads the
        // last 3 (20 + 3 = 23).
        Ui.waitRows(rows, 20);
        assertEquals(20, rows.getAdapter().getItemCount());
        Ui.scrollToEnd(rows);
        Ui.waitRows(rows, 23);
        // Play counts arrive after the rows, so the last row's count is polled before the counts
        // are compared with the server's counts for r01 and r23.
        Host.runUntil(() -> item(rows, 22).getViewCount() > 0, 3000);
        assertEquals(Host.server().store().plays("r01"), item(rows, 0).getViewCount());
        assertEquals(Host.server().store().plays("r23"), item(rows, 22).getViewCount());
        Ui.scrollToEnd(rows);
        Ui.waitText(album, String.valueOf(Host.server().store().plays("r23")));
        // Download-all stays hidden for this free account.
        assertEquals(View.GONE, album.findViewById(R.id.btn_download_all).getVisibility());

        Ui.tap(album.findViewById(R.id.btn_add_all));
        AddToPlaylistFragment add = Ui.shown(main, AddToPlaylistFragment.class);
        // Add all passes every track id of the album, joined by commas, in the ID argument, so
        // splitting it gives 23 ids.
        assertEquals(23, add.getArguments().getString(AddToPlaylistFragment.ID).split(",").length);
    }

    /**
     * Returns the Track at position i from the list's adapter. The adapter must be an
     * AlbumTrackAdapter, or the cast throws ClassCastException.
     */
    private static Track item(RecyclerView rows, int i) {
        return ((AlbumTrackAdapter) rows.getAdapter()).getItems().get(i);
    }

    /** Following an album reaches the server and shows again when the album reopens; unfollowing too. */
    @Test
    public void followingAnAlbumShowsAgainWhenItReopens() throws Exception {
        Activity main = Host.signInWithPhone("+959100000029");
        // The server-side account, found by MSISDN without the plus sign. Its follows set is
        // checked after each tap.
        Store.Account me = Host.server().store().findAccount("MSISDN", "959100000029");
        View follow = Ui.openLink(main, "sellel://album/al2", AlbumFragment.class).findViewById(R.id.btn_follow);
        // The button is read or tapped only after it becomes enabled.
        Host.runUntil(follow::isEnabled, 3000);
        assertFalse(follow.isSelected());
        Ui.tap(follow);
        Host.runUntil(follow::isSelected, 3000);
        assertEquals("Followed", Ui.toast());
        // Follows are stored as type/id, here "ALBUM/al2".
        assertTrue(me.follows.contains("ALBUM/al2"));

        // Leaves through the library tab, so the reopened screen's selected state must come from
        // the follow saved before.
        Ui.tap(main, R.id.tab_library);
        View again = Ui.openLink(main, "sellel://album/al2", AlbumFragment.class).findViewById(R.id.btn_follow);
        assertTrue(Host.runUntil(() -> again.isEnabled() && again.isSelected(), 3000));
        Ui.tap(again);
        Host.runUntil(() -> !again.isSelected(), 3000);
        assertEquals("Unfollowed", Ui.toast());
        assertFalse(me.follows.contains("ALBUM/al2"));
    }

    /** A link to an album that does not exist: an empty screen, add all does nothing, following it shows the server's refusal. */
    @Test
    public void anUnknownAlbumShowsNothingAndCannotBeFollowed() throws Exception {
        Activity main = Host.signInWithPhone("+959100000021");
        View album = Ui.openLink(main, "sellel://album/nope", AlbumFragment.class);
        View follow = album.findViewById(R.id.btn_follow);
        Host.runUntil(follow::isEnabled, 3000);
        // An unknown id gives an empty list. Add all then opens no add screen, which the
        // AlbumFragment check after 300 ms confirms.
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.rv_items)).getAdapter().getItemCount());
        album.findViewById(R.id.btn_add_all).performClick();
        Host.runUntil(() -> false, 300);
        Ui.shown(main, AlbumFragment.class);
        Ui.tap(follow);
        Host.runUntil(() -> Ui.toast() != null && Ui.toast().startsWith("404"), 3000);
        // The server's status code and message reach the toast unchanged, and the button stays
        // unselected.
        assertEquals("404 Nothing to follow: ALBUM nope", Ui.toast());
        assertFalse(follow.isSelected());
    }

    /** Album screens share one cached presenter (one tag): an album opened over another shows its own tracks, and back the first's again. */
    @Test
    public void anAlbumOverAnotherShowsItsOwnTracksAndBackTheFirstsAgain() throws Exception {
        Activity main = Host.signInWithPhone("+959100000022");
        // Album al1 starts with t1. Going from its first track to the artist and on to al3 puts a
        // second album screen over it, whose first track is t5.
        RecyclerView first = Ui.openLink(main, "sellel://album/al1", AlbumFragment.class).findViewById(R.id.rv_items);
        Ui.tap(Ui.row(first, 0).findViewById(R.id.iv_more));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_goto_artist));
        Ui.tap(Ui.shown(main, ArtistFragment.class).getView().findViewById(R.id.categoryAlbums), Ui.name("al3"));
        RecyclerView second = Ui.shown(main, AlbumFragment.class).getView().findViewById(R.id.rv_items);
        assertTrue(Host.runUntil(() -> second.getAdapter().getItemCount() == 2 && "t5".equals(item(second, 0).getId()), 3000));
        // Two back presses return through the artist page to the first album, which must list t1
        // again rather than the second album's tracks.
        main.onBackPressed();
        Ui.shown(main, ArtistFragment.class);
        main.onBackPressed();
        RecyclerView again = Ui.shown(main, AlbumFragment.class).getView().findViewById(R.id.rv_items);
        assertTrue(Host.runUntil(() -> again.getAdapter().getItemCount() == 2 && "t1".equals(item(again, 0).getId()), 3000));
    }
}
