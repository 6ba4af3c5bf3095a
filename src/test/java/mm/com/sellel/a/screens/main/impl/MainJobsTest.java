/*
 * Robolectric tests of the main screen after phone sign-in: tab back stacks, the toolbar, app
 * links and offline mode. Most steps go through Ui helpers: tab taps a bottom tab and returns the
 * fragment it shows, shown waits for a fragment, and openLink opens a link and expects a fragment.
 * Network is a ProxySelector installed as the JVM default to make the app's connections fail on
 * demand, so a failed Home load can be seen to switch offline mode on. A free account, signed in
 * with "+959100000009", is greeted by the PremiumDialog upsell.
 */
package mm.com.sellel.a.screens.main.impl;

import static mm.com.sellel.a.Ui.await;
import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.close;
import static mm.com.sellel.a.Ui.current;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.openLink;
import static mm.com.sellel.a.Ui.playing;
import static mm.com.sellel.a.Ui.playingNow;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tab;
import static mm.com.sellel.a.Ui.tap;
import static mm.com.sellel.a.Ui.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.main.OfflineFragment;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;
import mm.com.sellel.a.screens.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainJobsTest {

    @Test
    public void eachTabKeepsItsOwnBackStackAndAFreeUserGetsTheUpsell() throws Exception {
        // A free account is signed in, so the premium upsell is the latest dialog and is showing.
        Activity main = bootAndSignIn("+959100000009");
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell instanceof PremiumDialog && upsell.isShowing());

        // Genres is pushed on Home's stack: after visiting Library, the Home tab shows the same
        // GenresFragment instance, and Back pops it to HomeFragment.
        GenresFragment genres = tab(main, R.id.tab_genres, GenresFragment.class);
        tab(main, R.id.tab_library, LibraryFragment.class);
        assertSame(genres, tab(main, R.id.tab_home, GenresFragment.class));
        main.onBackPressed();
        shown(main, HomeFragment.class);
    }

    @Test
    public void theToolbarFollowsTheScreenAndTheSearchFieldOpensSearchOnce() throws Exception {
        Activity main = bootAndSignIn("+959100000009");
        View search = main.findViewById(R.id.search_view);
        View title = main.findViewById(R.id.toolbar_title);
        // On Home the search field is shown instead of the title; on Genres it is the other way
        // round, with the title "Genres".
        assertTrue(search.isShown());
        assertFalse(title.isShown());

        tab(main, R.id.tab_genres, GenresFragment.class);
        assertFalse(search.isShown());
        assertTrue(title.isShown());
        assertEquals("Genres", ((android.widget.TextView) title).getText().toString());

        tab(main, R.id.tab_profile, ProfileFragment.class);
        // Profile shows the toolbar image.
        assertTrue(main.findViewById(R.id.toolbar_image).isShown());

        // back on Home, the tab tapped again goes back to its root; tapped at the root, nothing changes
        tab(main, R.id.tab_home, GenresFragment.class);
        HomeFragment home = tab(main, R.id.tab_home, HomeFragment.class);
        tap(main, R.id.tab_home);
        Host.runUntil(() -> false, 200);
        assertSame(home, current(main));

        // Focusing the search field opens SearchFragment; losing and regaining focus must not push
        // a second one.
        View field = main.findViewById(R.id.search_src_text);
        field.requestFocus();
        SearchFragment searchScreen = shown(main, SearchFragment.class);
        field.clearFocus();
        field.requestFocus();
        Host.runUntil(() -> false, 200);
        assertSame(searchScreen, current(main));

        ((androidx.appcompat.widget.SearchView) search).setQuery("rain", false);
        main.onBackPressed();
        shown(main, HomeFragment.class);
        assertEquals("", ((androidx.appcompat.widget.SearchView) search).getQuery().toString());
    }

    @Test
    public void aLinkOpensTheAlbumOnTheMainScreen() throws Exception {
        Activity main = bootAndSignIn("+959100000009");
        // An album link opens AlbumFragment on Main's stack, so Back returns to Home.
        openLink(main, "sellel://album/al1", AlbumFragment.class);
        main.onBackPressed();
        shown(main, HomeFragment.class);
    }

    @Test
    public void linksOpenCategoriesPlaylistsArtistsTheProfileThePlayerAndWebPages() throws Exception {
        Activity main = bootAndSignIn("+959100000009");
        // Even with Library selected, a genre link opens TracksFragment at position 0 and lists
        // track t2.
        tab(main, R.id.tab_library, LibraryFragment.class);
        openLink(main, "sellel://genre/pop", TracksFragment.class);
        assertEquals(0, ((MainActivity) main).getPosition());
        waitText(main.findViewById(R.id.content), name("t2"));

        // a link the app does not know, or one without its item, only brings Home to the front
        Host.openLink(main, "sellel://nothing/1");
        openLink(main, "sellel://album", HomeFragment.class);

        openLink(main, "sellel://playlist/pl1", PlaylistFragment.class);
        openLink(main, "sellel://artist/ar1", ArtistFragment.class);
        openLink(main, "sellel://profile", ProfileFragment.class);

        // Played records the tracks handed to the player; the player link hands exactly t3.
        Ui.Played player = new Ui.Played();
        Host.openLink(main, "sellel://player/t3");
        assertEquals(Arrays.asList("t3"), Ui.Played.ids(player.handed()));

        // A url link to a server page starts WebActivity with that page among its extras.
        String page = Host.server().baseUrl() + "/snshare/payfail.php";
        Host.openLink(main, "sellel://url/" + page);
        Intent web = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(page));
    }

    @Test
    public void aLinkToACategoryStartsTheMainScreenOnIt() throws Exception {
        // Back on Main's root finishes it; closing it leaves the new MainActivity, started with a
        // mood link, as the only one.
        Activity first = bootAndSignIn("+959100000009");
        first.onBackPressed();
        assertTrue(first.isFinishing());
        close(first);

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sellel://mood/calm"))).setup().get();
        // Started by the link, Main opens TracksFragment at once and lists t6.
        shown(main, TracksFragment.class);
        waitText(main.findViewById(R.id.content), name("t6"));
    }

    @Test
    public void offlineModeFromSettingsLeavesOnlyTheLibraryUntilGoOnline() throws Exception {
        // Track t1 is playing when offline mode is switched on from Settings, and playback must
        // stop.
        Activity main = bootAndSignIn("+959100000009");
        Host.openLink(main, "sellel://player/t1");
        assertTrue(await(() -> playingNow(main, "t1")));
        Activity settings = Ui.openSettings(main);
        tap(settings.getWindow().getDecorView(), "Offline mode");
        assertTrue(PreferencesController.getInstance().isOfflineMode());
        assertTrue(await(() -> playing(main) == null));
        settings.onBackPressed();

        // While offline, Profile and Home show OfflineFragment without the toolbar; Library stays
        // usable with its toolbar.
        OfflineFragment offline = tab(main, R.id.tab_profile, OfflineFragment.class);
        assertFalse(main.findViewById(R.id.toolbar).isShown());
        tab(main, R.id.tab_library, LibraryFragment.class);
        assertTrue(main.findViewById(R.id.toolbar).isShown());
        tab(main, R.id.tab_home, OfflineFragment.class);

        // Go online on the offline screen turns offline mode off again.
        tap(main.findViewById(R.id.content), "Go online");
        assertFalse(PreferencesController.getInstance().isOfflineMode());
    }

    /** The phone's network, which can go down: every connection the app opens is then refused. */
    public static class Network extends ProxySelector {
        /**
         * Written by the test thread and read on connection threads; volatile makes the change
         * seen there at once.
         */
        volatile boolean down;

        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(down ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)) : Proxy.NO_PROXY);
        }

        /**
         * Does nothing, so a refused connection reaches the app as its own failure.
         */
        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    @Test
    public void aHomeThatCannotBeLoadedTurnsOfflineModeOn() throws Exception {
        // The system selector is kept and restored in finally, so later tests in the same JVM
        // connect normally.
        ProxySelector system = ProxySelector.getDefault();
        Network network = new Network();
        ProxySelector.setDefault(network);
        try {
            Host.boot();
            Host.launch();
            Activity login = Host.next();
            Host.typePhoneNumber(login, "+959100000019");
            Application app = login.getApplication();
            // Waits up to 5000 ms for sign-in to start the next activity, so the network goes down
            // only after sign-in but before Main loads Home.
            assertTrue(Host.runUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 5000));
            network.down = true;
            Activity main = Host.next();

            // Home fails to load with the network down, which turns offline mode on within 5000
            // ms.
            assertTrue(Host.runUntil(() -> PreferencesController.getInstance().isOfflineMode(), 5000));
            tap(main, R.id.tab_profile);
            shown(main, OfflineFragment.class);
            tap(main, R.id.tab_library);
            shown(main, LibraryFragment.class);
        } finally {
            ProxySelector.setDefault(system);
        }
    }
}
