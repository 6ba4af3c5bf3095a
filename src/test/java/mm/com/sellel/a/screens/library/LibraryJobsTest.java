/*
 * Robolectric tests of the library screen: its three tabs, creating a playlist of one's own, and
 * the recently played list. Every test boots through Host before it runs and then signs in with
 * its own number. Results are checked in the app's views and also in the server's store, read
 * through Host.server(). The mine helper finds a playlist in that store by name and owner, because
 * the tests never learn the id the server assigns.
 */
package mm.com.sellel.a.screens.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import standin.server.Store;

/** Jobs 35 (library and its tabs), 36 (my playlists and creating one) and 37 (recently played). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LibraryJobsTest {

    @Before
    public void boot() throws Exception {
        // Runs before every test; sign-in happens inside each test, after this boot.
        Host.boot();
    }

    /** Three tabs; "new playlist" only on the playlists tab; the all-tracks page lists its four lists. */
    @Test
    public void libraryHasThreeTabs() throws Exception {
        Activity main = Host.signInWithPhone("+959100000035");
        // The index passed to Ui.library selects the tab whose page is returned: 0 recently
        // played, 1 playlists, 2 all tracks, matching the titles asserted below.
        View recent = Ui.library(main, 0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Recently played", tabs.getTabAt(0).getText());
        assertEquals("Playlists", tabs.getTabAt(1).getText());
        assertEquals("All tracks", tabs.getTabAt(2).getText());
        // The same Menu object is read again after each tab switch, so the visibility checks
        // follow the selected tab.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_create_playlist).isVisible());
        Ui.library(main, 1);
        assertTrue(menu.findItem(R.id.action_create_playlist).isVisible());
        View all = Ui.library(main, 2);
        assertFalse(menu.findItem(R.id.action_create_playlist).isVisible());
        for (String list : new String[]{"Downloaded", "Tracks", "Artists", "Albums"}) {
            Ui.waitText(all, list);
        }
    }

    /** A new playlist reaches the server as a private one and shows at once in the list; it opens as the member's own. */
    @Test
    public void creatingAPlaylistShowsItInMyPlaylists() throws Exception {
        Activity main = Host.signInWithPhone("+959100000036");
        View playlists = Ui.library(main, 1);
        // The menu action opens the name dialog, and Ui.enter fills it in and confirms.
        Ui.menu(main, R.id.action_create_playlist);
        Ui.enter("Road Trip");
        Ui.waitText(playlists, "Road Trip");
        Ui.waitText(playlists, "0 tracks");
        Ui.waitText(playlists, "Private");
        // The lookup goes through mine because the id the server gave the new playlist is not
        // known here.
        Store.Playlist made = Host.server().store().playlist(mine("Road Trip"));
        assertEquals("Road Trip", made.name);
        assertFalse(made.shared);

        Ui.tap(playlists, "Road Trip");
        PlaylistFragment own = Ui.shown(main, PlaylistFragment.class);
        Ui.waitText(own.getView(), "Road Trip");
        // The switch on the playlist screen is the visible sign checked here that the playlist
        // opened as the member's own.
        assertEquals(View.VISIBLE, own.getView().findViewById(R.id.switchCompat).getVisibility());
    }

    /** The id of the signed-in member's playlist of that name on the server, or null. */
    static String mine(String name) {
        // Owners are compared as strings: the store's owner goes through String.valueOf, and
        // memberId is compared against that result.
        String me = mm.com.sellel.a.common.utils.UserManager.getInstance().getUser().memberId;
        // Probes store ids m1 to m99 in order and returns the first that matches. A matching
        // playlist stored under any other id is not found.
        for (int i = 1; i < 100; i++) {
            Store.Playlist p = Host.server().store().playlist("m" + i);
            if (p != null && name.equals(p.name) && String.valueOf(p.owner).equals(me)) {
                return p.playlistID;
            }
        }
        return null;
    }

    /** A name under 3 characters can't be saved; offline, "new playlist" only says it needs the network. */
    @Test
    public void aShortNameOrOfflineCreatesNothing() throws Exception {
        Activity main = Host.signInWithPhone("+959100000136");
        Ui.library(main, 1);
        Ui.menu(main, R.id.action_create_playlist);
        // The latest dialog is the create-playlist one. Its positive button turns on at three
        // characters: "ab" (2) leaves it off and "abc" (3) turns it on.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("ab");
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText("abc");
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.dismiss();

        // Offline mode lives in a singleton, so the finally block turns it off again even when an
        // assertion fails.
        PreferencesController.getInstance().setOfflineMode(true);
        try {
            Ui.menu(main, R.id.action_create_playlist);
            assertEquals(main.getString(R.string.only_available_online), Ui.toast());
            // Passes when no newer dialog appeared, or a newer one is not showing. If the latest
            // dialog is still the dismissed one, the first operand is false and the assertion
            // holds.
            assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            PreferencesController.getInstance().setOfflineMode(false);
        }
        // The dismissed "abc" dialog never saved anything, so no playlist of that name exists.
        assertNull(mine("abc"));
    }

    /** An album and then a public playlist played; the playlist comes first, and each row opens its screen. */
    @Test
    public void recentlyPlayedShowsNewestFirst() throws Exception {
        Activity main = Host.signInWithPhone("+959100000037");
        View album = Ui.openLink(main, "sellel://album/al1", AlbumFragment.class);
        Ui.waitText(album, "2 tracks (Stand-in Records)");
        Ui.tap(Ui.row(album.findViewById(R.id.rv_items), 0));
        // The main looper idles one second between the album's play and opening the playlist, so
        // the two plays are separate steps before the list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View playlist = Ui.openLink(main, "sellel://playlist/pl1", PlaylistFragment.class);
        Ui.waitText(playlist, "Stand-in Hits");
        Ui.tap(Ui.row(playlist.findViewById(R.id.rv_items), 0));

        RecyclerView recent = Ui.library(main, 0).findViewById(R.id.rv_items);
        Ui.waitRows(recent, 2);
        // The playlist, played second, is row 0; the album is row 1.
        Ui.waitText(Ui.row(recent, 0), "Stand-in Hits");
        Ui.waitText(Ui.row(recent, 1), "Morning Songs");
        Ui.tap(Ui.row(recent, 1));
        // The album screen receives the album id in its arguments under AlbumFragment.TAG.
        assertEquals("al1", Ui.shown(main, AlbumFragment.class).getArguments().getString(AlbumFragment.TAG));
        main.onBackPressed();
        // The list is fetched again after going back, rather than reusing the earlier reference.
        Ui.tap(Ui.row(Ui.library(main, 0).findViewById(R.id.rv_items), 0));
        PlaylistFragment opened = Ui.shown(main, PlaylistFragment.class);
        // A played public playlist reopens as PUBLIC. The next test expects LOCAL for an own
        // playlist.
        assertEquals(PlaylistType.PUBLIC, opened.getArguments().getSerializable(PlaylistFragment.TYPE));
        Ui.waitText(opened.getView(), "Stand-in Hits");
    }

    /** An own playlist played from its screen comes back from recently played as the member's own. */
    @Test
    public void recentlyPlayedOwnPlaylistOpensAsOwn() throws Exception {
        Activity main = Host.signInWithPhone("+959100000137");
        // Creates an own playlist holding t2 and t4 and opens it. play_stop then plays the whole
        // playlist.
        Ui.openOwnPlaylist(main, "Home made", "t2,t4");
        View own = Ui.shown(main, PlaylistFragment.class).getView();
        Ui.tap(own.findViewById(R.id.play_stop));
        RecyclerView recent = Ui.library(main, 0).findViewById(R.id.rv_items);
        Ui.waitText(Ui.row(recent, 0), "Home made");
        Ui.tap(Ui.row(recent, 0));
        PlaylistFragment opened = Ui.shown(main, PlaylistFragment.class);
        assertEquals(PlaylistType.LOCAL, opened.getArguments().getSerializable(PlaylistFragment.TYPE));
        // "2 tracks" counts the two items it was made with.
        Ui.waitText(opened.getView(), "2 tracks");
    }
}
