package mm.com.sellel.a.screens.main.impl;

import static host.Taps.await;
import static host.Taps.awaitText;
import static host.Taps.close;
import static host.Taps.name;
import static host.Taps.openLink;
import static host.Taps.shown;
import static host.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import host.Taps;
import mm.com.sellel.a.R;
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

    private static Activity signedIn() throws Exception {
        return Taps.signedIn("+959100000009");
    }

    @Test
    public void eachTabKeepsItsOwnBackStackAndAFreeUserGetsTheUpsell() throws Exception {
        Activity main = signedIn();
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell instanceof PremiumDialog && upsell.isShowing());

        tap(main, R.id.tab_genres);
        GenresFragment genres = await(main, GenresFragment.class);
        tap(main, R.id.tab_library);
        await(main, LibraryFragment.class);
        tap(main, R.id.tab_home);
        assertSame(genres, await(main, GenresFragment.class));
        main.onBackPressed();
        await(main, HomeFragment.class);
    }

    @Test
    public void theToolbarFollowsTheScreenAndTheSearchFieldOpensSearchOnce() throws Exception {
        Activity main = signedIn();
        View search = main.findViewById(R.id.search_view);
        View title = main.findViewById(R.id.toolbar_title);
        assertTrue(search.isShown());
        assertFalse(title.isShown());

        tap(main, R.id.tab_genres);
        await(main, GenresFragment.class);
        assertFalse(search.isShown());
        assertTrue(title.isShown());
        assertEquals("Genres", ((android.widget.TextView) title).getText().toString());

        tap(main, R.id.tab_profile);
        await(main, ProfileFragment.class);
        assertTrue(main.findViewById(R.id.toolbar_image).isShown());

        // back on Home, the tab tapped again goes back to its root; tapped at the root, nothing changes
        tap(main, R.id.tab_home);
        await(main, GenresFragment.class);
        tap(main, R.id.tab_home);
        HomeFragment home = await(main, HomeFragment.class);
        tap(main, R.id.tab_home);
        Host.runUntil(() -> false, 200);
        assertSame(home, shown(main));

        View field = main.findViewById(R.id.search_src_text);
        field.requestFocus();
        SearchFragment searchScreen = await(main, SearchFragment.class);
        field.clearFocus();
        field.requestFocus();
        Host.runUntil(() -> false, 200);
        assertSame(searchScreen, shown(main));

        ((androidx.appcompat.widget.SearchView) search).setQuery("rain", false);
        main.onBackPressed();
        await(main, HomeFragment.class);
        assertEquals("", ((androidx.appcompat.widget.SearchView) search).getQuery().toString());
    }

    @Test
    public void aLinkOpensTheAlbumOnTheMainScreen() throws Exception {
        Activity main = signedIn();
        openLink(main, "sellel://album/al1");
        await(main, AlbumFragment.class);
        main.onBackPressed();
        await(main, HomeFragment.class);
    }

    @Test
    public void linksOpenCategoriesPlaylistsArtistsTheProfileThePlayerAndWebPages() throws Exception {
        Activity main = signedIn();
        tap(main, R.id.tab_library);
        await(main, LibraryFragment.class);
        openLink(main, "sellel://genre/pop");
        await(main, TracksFragment.class);
        assertEquals(0, ((MainActivity) main).getPosition());
        assertTrue(awaitText(main.findViewById(R.id.content), name("t2")));

        // a link the app does not know, or one without its item, only brings Home to the front
        openLink(main, "sellel://nothing/1");
        openLink(main, "sellel://album");
        await(main, HomeFragment.class);

        openLink(main, "sellel://playlist/pl1");
        await(main, PlaylistFragment.class);
        openLink(main, "sellel://artist/ar1");
        await(main, ArtistFragment.class);
        openLink(main, "sellel://profile");
        await(main, ProfileFragment.class);

        Taps.Player player = Taps.Player.listen();
        openLink(main, "sellel://player/t3");
        assertEquals(Arrays.asList("t3"), Taps.Player.ids(player.handed()));

        String page = Host.server().baseUrl() + "/snshare/payfail.php";
        openLink(main, "sellel://url/" + page);
        Intent web = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(page));
    }

    @Test
    public void aLinkToACategoryStartsTheMainScreenOnIt() throws Exception {
        Activity first = signedIn();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        close(first);

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sellel://mood/calm"))).setup().get();
        await(main, TracksFragment.class);
        assertTrue(awaitText(main.findViewById(R.id.content), name("t6")));
    }

    @Test
    public void offlineModeFromSettingsLeavesOnlyTheLibraryUntilGoOnline() throws Exception {
        Activity main = signedIn();
        tap(main, R.id.tab_more);
        tap(main.findViewById(R.id.content), "Settings");
        Activity settings = Host.next();
        ListView list = Host.find(settings.getWindow().getDecorView(), ListView.class);
        Host.runUntil(() -> Taps.withText(list, "Offline mode") != null, 2000);
        View row = Taps.withText(list, "Offline mode");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.indexOfChild(row), list.getItemIdAtPosition(list.indexOfChild(row)));
        assertTrue(PreferencesController.getInstance().isOfflineMode());
        settings.onBackPressed();

        tap(main, R.id.tab_profile);
        OfflineFragment offline = await(main, OfflineFragment.class);
        assertFalse(main.findViewById(R.id.toolbar).isShown());
        tap(main, R.id.tab_library);
        await(main, LibraryFragment.class);
        assertTrue(main.findViewById(R.id.toolbar).isShown());
        tap(main, R.id.tab_home);
        await(main, OfflineFragment.class);

        tap(main.findViewById(R.id.content), "Go online");
        assertFalse(PreferencesController.getInstance().isOfflineMode());
    }

    /** The phone's network, which can go down: every connection the app opens is then refused. */
    public static class Network extends ProxySelector {
        volatile boolean down;

        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(down ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)) : Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    @Test
    public void aHomeThatCannotBeLoadedTurnsOfflineModeOn() throws Exception {
        ProxySelector system = ProxySelector.getDefault();
        Network network = new Network();
        ProxySelector.setDefault(network);
        try {
            Host.boot();
            Host.launch();
            Activity login = Host.next();
            login.findViewById(R.id.login_mobile).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            Host.find(dialog.getWindow().getDecorView(), EditText.class).setText("+959100000019");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Application app = login.getApplication();
            assertTrue(Host.runUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 5000));
            network.down = true;
            Activity main = Host.next();

            assertTrue(Host.runUntil(() -> PreferencesController.getInstance().isOfflineMode(), 5000));
            tap(main, R.id.tab_profile);
            await(main, OfflineFragment.class);
            tap(main, R.id.tab_library);
            await(main, LibraryFragment.class);
        } finally {
            ProxySelector.setDefault(system);
        }
    }
}
