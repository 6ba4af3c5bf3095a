/*
 * Robolectric tests that drive the add-to-playlist screen from three places: a track row's add
 * button, the album's add-all button and the player's menu. Each test checks the result in the
 * toast text, in the server store's playlist items and in the playlist row held in the phone's
 * Realm database. Every test signs in with its own number and opens album al2 through its link
 * before tapping. Playlist items are compared as comma-joined track id strings, so "t3,t4" means
 * t3 and then t4, with no repeats.
 */
package mm.com.sellel.a.screens.add_to_playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;

/** Adding tracks to one of my playlists, and making a playlist there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddToPlaylistJobsTest {

    /**
     * Runs before every test in this class, so each test's calls to Host follow a fresh boot.
     */
    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /**
     * Opens the album screen through its deep link and waits until its track list has two rows, so
     * callers can tap row 0 or row 1 at once. Returns the screen's root view.
     */
    private static View album(Activity main, String id) throws Exception {
        View album = Ui.openLink(main, "sellel://album/" + id, AlbumFragment.class);
        Ui.waitRows(album.findViewById(R.id.rv_items), 2);
        return album;
    }

    /**
     * Returns the first Realm playlist with exactly this name from the default instance, or null
     * when none is stored. The tests poll it because the phone's copy can arrive later than the
     * screen changes.
     */
    static RealmPlaylist stored(String name) {
        return Realm.getDefaultInstance().where(RealmPlaylist.class).equalTo("name", name).findFirst();
    }

    /** "+" on a track: a playlist made right there, picked, gets the track on the server and on the phone. */
    @Test
    public void aTrackGoesIntoAPlaylistMadeThere() throws Exception {
        Activity main = Host.signInWithPhone("+959100000024");
        Ui.tap(Ui.row(album(main, "al2").findViewById(R.id.rv_items), 0).findViewById(R.id.iv_add));
        View add = Ui.shown(main, AddToPlaylistFragment.class).getView();
        // Creates the playlist from the add screen's menu and names it. Tapping the new "Mix" row
        // then picks it as the target.
        Ui.menu(main, R.id.action_create_playlist);
        Ui.enter("Mix");
        Ui.tap(add, "Mix");
        // Picking a playlist closes the add screen and returns to the album before the toast and
        // stores are checked.
        Ui.shown(main, AlbumFragment.class);
        assertEquals("ပထမ မိုး was added to Mix", Ui.toast());
        // The server id is read from the phone's Realm row, so that row must already exist here,
        // even though its items may still lag.
        String id = stored("Mix").getPlaylistID();
        assertEquals("t3", Host.server().store().playlist(id).items);
        // The server already holds t3. The phone's copy of the items is polled for up to 3000 ms
        // before the final check.
        Host.runUntil(() -> "t3".equals(stored("Mix").getItems()), 3000);
        assertEquals("t3", stored("Mix").getItems());
    }

    /** A playlist made there is kept on the phone when the user went back before the server answered. */
    @Test
    public void aPlaylistMadeThereIsKeptWhenTheUserLeavesFirst() throws Exception {
        Activity main = Host.signInWithPhone("+959100000324");
        Ui.tap(Ui.row(album(main, "al2").findViewById(R.id.rv_items), 0).findViewById(R.id.iv_add));
        Ui.shown(main, AddToPlaylistFragment.class);
        Ui.menu(main, R.id.action_create_playlist);
        // Fills the name dialog through its MaterialDialog input and positive button, so the back
        // press comes right after the create request.
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("Gone");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        // Leaves the add screen before the pending calls are run. The album must be on top again.
        main.onBackPressed();
        assertTrue(Ui.current(main) instanceof AlbumFragment);
        // After the pending network calls end, the playlist "Gone" must still appear in Realm,
        // although its screen is gone.
        Host.awaitNetworkCalls();
        assertTrue(Ui.await(() -> stored("Gone") != null));
    }

    /** "Add all" of an album skips what the playlist already holds, with the app's toast for it. */
    @Test
    public void addAllSkipsTracksAlreadyThere() throws Exception {
        Activity main = Host.signInWithPhone("+959100000124");
        // Makes "Rain mix" holding t3 outside this phone. Running jobs and polling Realm bring it
        // onto the phone before the album opens.
        String id = Ui.otherPhonePlaylist("Rain mix", "t3");
        Host.runJobs();
        Host.runUntil(() -> stored("Rain mix") != null, 5000);
        Ui.tap(album(main, "al2").findViewById(R.id.btn_add_all));
        RecyclerView mine = Ui.shown(main, AddToPlaylistFragment.class).getView().findViewById(R.id.rv_items);
        // Clears earlier toasts, so showedToast below can only match one raised by this add-all.
        ShadowToast.reset();
        Ui.tap(Ui.row(mine, 0));
        // Album al2 holds t3 and t4, so only t4 is new. The server list becomes "t3,t4", with t3
        // not repeated.
        Host.runUntil(() -> "t3,t4".equals(Host.server().store().playlist(id).items), 3000);
        assertEquals("t3,t4", Host.server().store().playlist(id).items);
        // The skipped track gets its own toast, and the latest toast is the add-all summary.
        assertTrue(ShadowToast.showedToast("ပထမ မိုး is already in Rain mix"));
        assertEquals("All tracks of မိုး were added to Rain mix", Ui.toast());
        Host.runUntil(() -> "t3,t4".equals(stored("Rain mix").getItems()), 3000);
        assertEquals("t3,t4", stored("Rain mix").getItems());

        // Row 1 holds t4, which is now in the playlist. It is added on its own to the same
        // playlist.
        Ui.tap(Ui.row(Ui.shown(main, AlbumFragment.class).getView().findViewById(R.id.rv_items), 1).findViewById(R.id.iv_add));
        Ui.tap(Ui.row(Ui.shown(main, AddToPlaylistFragment.class).getView().findViewById(R.id.rv_items), 0));
        // A condition that never holds only lets 500 ms pass, giving the refusal toast time to
        // show.
        Host.runUntil(() -> false, 500);
        assertEquals("မိုးကြိုး is already in Rain mix", Ui.toast());
        // A duplicate keeps the add screen open and leaves the server list unchanged.
        Ui.shown(main, AddToPlaylistFragment.class);
        assertEquals("t3,t4", Host.server().store().playlist(id).items);
    }

    /** In the player, "add" puts the track that plays into the playlist picked. */
    @Test
    public void thePlayersAddTakesThePlayingTrack() throws Exception {
        Activity main = Host.signInWithPhone("+959100000224");
        // "Car" starts with t1, so adding the playing track t4 must give "t1,t4".
        String id = Ui.otherPhonePlaylist("Car", "t1");
        Host.runJobs();
        Host.runUntil(() -> stored("Car") != null, 5000);
        // Tapping album row 1 plays t4 and shows the mini player.
        Ui.tap(Ui.row(album(main, "al2").findViewById(R.id.rv_items), 1));
        View mini = main.findViewById(R.id.view_mini);
        Host.runUntil(() -> false, 500);
        // Dragging the mini player opens the player activity, which Host.next returns.
        Ui.drag(mini, 0, 0);
        Activity player = Host.next();
        assertEquals("PlayerActivity", player.getClass().getSimpleName());
        Host.runUntil(() -> false, 500);
        Ui.menu(player, R.id.action_add);
        // In the player, the add screen is a framework fragment in R.id.content, found through
        // getFragmentManager.
        AddToPlaylistFragment add = (AddToPlaylistFragment) player.getFragmentManager().findFragmentById(R.id.content);
        Ui.tap(Ui.row(add.getView().findViewById(R.id.rv_items), 0));
        assertTrue(Host.runUntil(() -> "t1,t4".equals(Host.server().store().playlist(id).items), 3000));
        assertEquals("မိုးကြိုး was added to Car", Ui.toast());
    }
}
