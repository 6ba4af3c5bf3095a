/*
 * Robolectric tests check the profile tab, which lists what the user follows in a playlist, an
 * artist and an album category. Each test writes follows straight into the signed-in account on
 * the host server's store, creating playlists first through the server's API as if from another
 * phone, then opens the profile tab and counts each category's rows. A category shows at most five
 * rows; More appears only when there are more than five and opens FollowFragment with the full
 * list. After each tap, pending fragment transactions are run and the main looper idled so the new
 * screen is current before it is checked.
 */
package mm.com.sellel.a.screens.profile;

import static mm.com.sellel.a.Ui.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Arrays;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.follow.FollowFragment;
import standin.server.Store;

/** The profile tab shows what the user follows, five of each with More to the full list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobsTest {

    @Before
    public void boot() throws Exception {
        // Boots the host with storage ready before each test.
        Ui.bootWithStorage();
    }

    @Test
    public void profileShowsFiveFollowsOfEachKindAndMoreOpensThemAll() throws Exception {
        Activity main = Host.signInWithPhone("+959300000401");
        follow("ARTIST/ar1", "ARTIST/ar2", "ALBUM/al1");
        for (int i = 1; i <= 6; i++) {
            // Six playlists are one over the five a category shows, so More must appear for
            // playlists only.
            follow("PLAYLIST/" + playlistMadeElsewhere("Mix " + i));
        }

        View profile = openProfile(main);
        View playlists = profile.findViewById(R.id.playlist_category);
        // Worked case: 6 playlists show 5 rows, 2 artists show 2 with More hidden, and 1 album
        // shows 1.
        assertTrue(Host.runUntil(() -> shown(playlists) == 5, 5000));
        assertEquals(2, shown(profile.findViewById(R.id.artist_category)));
        assertEquals(1, shown(profile.findViewById(R.id.albums_category)));
        assertEquals(View.GONE, profile.findViewById(R.id.artist_category).findViewById(R.id.tv_more).getVisibility());
        assertTrue(Host.visibleText(playlists).contains("Mix 1"));

        // More must open FollowFragment, whose list holds all 6 playlists, not only the 5 shown.
        playlists.findViewById(R.id.tv_more).performClick();
        ShadowLooper.idleMainLooper();
        Fragment all = current(main);
        assertTrue(all instanceof FollowFragment);
        assertEquals(6, ((RecyclerView) all.getView().findViewById(R.id.rv_items)).getAdapter().getItemCount());
    }

    @Test
    public void exactlyFiveShowNoMoreAndAnItemOpensItsScreen() throws Exception {
        Activity main = Host.signInWithPhone("+959300000402");
        for (int i = 1; i <= 5; i++) {
            follow("PLAYLIST/" + playlistMadeElsewhere("Five " + i));
        }
        follow("ARTIST/ar3");

        View profile = openProfile(main);
        View playlists = profile.findViewById(R.id.playlist_category);
        assertTrue(Host.runUntil(() -> shown(playlists) == 5, 5000));
        // With exactly five, nothing is hidden, so More stays gone; it appears only above five.
        assertEquals(View.GONE, playlists.findViewById(R.id.tv_more).getVisibility());
        // No albums were followed; shown counts 0 even when the list has no adapter yet.
        assertEquals(0, shown(profile.findViewById(R.id.albums_category)));

        RecyclerView artists = profile.findViewById(R.id.artist_category).findViewById(R.id.rv_items);
        // Clicking the first artist row must open that artist's screen.
        artists.getLayoutManager().findViewByPosition(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current(main) instanceof ArtistFragment);
    }

    /**
     * Runs the tab's fragment transaction right away so current returns the profile fragment and
     * not the earlier one.
     */
    static View openProfile(Activity main) {
        main.findViewById(R.id.tab_profile).performClick();
        main.getFragmentManager().executePendingTransactions();
        return current(main).getView();
    }

    /** The rows a category shows. */
    private static int shown(View category) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) category.findViewById(R.id.rv_items)).getAdapter();
        // A list without an adapter counts as 0 rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void follow(String... items) {
        Store store = Host.server().store();
        // Holds the store's lock while adding to the account's follows, so the change can't
        // interleave with other code that synchronizes on the same store.
        synchronized (store) {
            Ui.account().follows.addAll(Arrays.asList(items));
        }
    }

    /** A public playlist the user made on another device, through the server's own API. */
    private static String playlistMadeElsewhere(String name) throws IOException {
        // Only spaces are encoded in the name, so "Mix 1" is sent as Mix%201; the playlist is
        // public and owned by the signed-in member, and its new id is read from the playlistID
        // field of the JSON reply.
        String body = Ui.otherPhone("/OTT_API/createPlaylist.php?shared=true&name=" + name.replace(" ", "%20")
                + "&memberID=" + UserManager.getInstance().getUser().memberId, null);
        return new Gson().fromJson(body, JsonObject.class).get("playlistID").getAsString();
    }
}
