/*
 * Robolectric tests of the search screen, driven from the toolbar's search field for a signed-in
 * user. Results come back in one list with a section header for each kind, and only rows that are
 * bound can be found, so the tests scroll the list to reach later sections. The second test covers
 * the timing rules: throttled typing, a superseded query, an empty field and a repeated word. The
 * third test opens each kind of result and comes back.
 */
package mm.com.sellel.a.screens.search.impl;

import static mm.com.sellel.a.Ui.awaitFrames;
import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.searchField;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;
import static mm.com.sellel.a.Ui.waitText;
import static mm.com.sellel.a.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    @Test
    public void searchingFromTheToolbarShowsTheFoundTracksAlbumsAndPlaylistsAndPlaysATrack() throws Exception {
        Activity main = bootAndSignIn("+959100000089");
        View content = main.findViewById(R.id.content);
        searchField(main).setText("rain");
        waitText(content, "Tracks");
        assertNull(withText(content, "Artists"));
        RecyclerView list = content.findViewById(R.id.search_list);
        // Scrolling to the last row binds the later sections, so their headers exist to be found
        // by waitText.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitText(content, "Albums");
        waitText(content, "Playlists");
        list.scrollToPosition(0);

        Ui.Played player = new Ui.Played();
        // The Played recorder is created before the tap so that it can capture the PlayMedia the
        // tap hands on.
        tap(content, name("t4"));
        PlayMedia played = player.handed();
        assertEquals(Arrays.asList("t3", "t4"), Ui.Played.ids(played));
        // The queue is the found tracks in list order, and the position is the tapped track's
        // index: t4 is second in ["t3", "t4"], so the position is 1.
        assertEquals(1, played.getPosition());
    }

    @Test
    public void resultsComeWhenAllFourAnsweredACancelledSearchIsDroppedAndNothingFoundSaysSo() throws Exception {
        Activity main = bootAndSignIn("+959100000089");
        View content = main.findViewById(R.id.content);
        EditText field = searchField(main);
        View progress = content.findViewById(R.id.progress_bar);
        View noResults = content.findViewById(R.id.no_results);
        View list = content.findViewById(R.id.search_list);

        // "rain" goes out at once; "sun", typed within the throttle, follows when it ends and
        // replaces it before "rain" is answered
        field.setText("rain");
        assertTrue(progress.isShown());
        // A search is going out, so progress is shown and the results list is hidden until the
        // answers come.
        assertFalse(list.isShown());
        field.setText("sun");
        // Moving the clock 200 ms past the throttle window lets the held-back "sun" query go out.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // "rain" is answered whole (a call cancelled halfway fails otherwise), after the throttle's end
        Host.awaitNetworkCalls();
        ShadowLooper.idleMainLooper();
        // t1 is the expected hit for "sun"; the "rain" hits t3 and "Rainy Day" must not appear,
        // which shows the superseded answer was dropped.
        waitText(content, name("t1"));
        assertFalse(progress.isShown());
        // The condition is always false, so this runs frames for the full time limit, giving late
        // "rain" rows a chance to appear before the absence checks.
        awaitFrames(() -> false);
        assertNull(withText(content, name("t3")));
        assertNull(withText(content, "Rainy Day"));

        field.setText("zzz");
        assertTrue(awaitFrames(noResults::isShown));
        assertFalse(list.isShown());

        // an emptied field clears the results at once, without searching
        field.setText("");
        assertFalse(noResults.isShown());
        assertFalse(progress.isShown());
        // The adapter is emptied, not just hidden, so no stale rows are left.
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());

        // the same word typed again searches again
        field.setText("zzz");
        // "zzz" is searched again after the empty field, so the earlier identical query does not
        // block it.
        assertTrue(awaitFrames(noResults::isShown));
    }

    @Test
    public void aFoundAlbumPlaylistOrArtistOpensItsScreen() throws Exception {
        Activity main = bootAndSignIn("+959100000089");
        View content = main.findViewById(R.id.content);
        EditText field = searchField(main);
        field.setText("rain");
        tap(content, R.id.title, name("al2"));
        // The shown helper waits until the given fragment class is on screen.
        shown(main, AlbumFragment.class);
        main.onBackPressed();
        // Going back restores the search screen with its results still in the list, so the list
        // can be scrolled right away.
        shown(main, SearchFragment.class);
        RecyclerView list = content.findViewById(R.id.search_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        tap(content, "Rainy Day");
        shown(main, PlaylistFragment.class);
        main.onBackPressed();
        shown(main, SearchFragment.class);

        field.setText("thiri");
        RecyclerView results = content.findViewById(R.id.search_list);
        // The artists section sits at the top, and the list may still be filling, so each frame
        // scrolls back to the first row until its header is bound.
        assertTrue(awaitFrames(() -> {
            results.scrollToPosition(0);
            return withText(content, "Artists") != null;
        }));
        tap(content, R.id.title, name("ar1"));
        shown(main, ArtistFragment.class);
    }
}
