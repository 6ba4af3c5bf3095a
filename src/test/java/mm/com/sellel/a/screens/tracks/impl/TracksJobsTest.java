/*
 * Robolectric tests of the tracks screen opened from a Genres tile. The genre helper signs in,
 * opens the Genres tab and taps the tile, then returns Main once TracksFragment is shown. The
 * tests check play-all, shuffle and the switch between list and grid. They also check that a long
 * category loads a first page and then the rest, and that reopening the same tracks reports each
 * row change to the adapter's observers. An empty category plays nothing.
 */
package mm.com.sellel.a.screens.tracks.impl;

import static mm.com.sellel.a.Ui.awaitFrames;
import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.current;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tab;
import static mm.com.sellel.a.Ui.tap;
import static mm.com.sellel.a.Ui.tapTile;
import static mm.com.sellel.a.Ui.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TracksJobsTest {

    /** Signs in, opens Genres and taps the tile; returns Main once it shows the tile's tracks. */
    private static MainActivity genre(String number, String tile) throws Exception {
        MainActivity main = bootAndSignIn(number);
        tab(main, R.id.tab_genres, GenresFragment.class);
        tapTile(main, tile);
        shown(main, TracksFragment.class);
        return main;
    }

    @Test
    public void aCategorysTracksPlayAllShuffleAndShowAsAGrid() throws Exception {
        MainActivity main = genre("+959100000069", "Pop");
        Ui.Played player = new Ui.Played();
        // play_stop is the play-all button; its selected state is taken to mean that playback
        // started.
        View playAll = main.findViewById(R.id.play_stop);
        playAll.performClick();
        PlayMedia played = player.handed();
        assertEquals(Arrays.asList("t1", "t2"), Ui.Played.ids(played));
        // Play-all queues the category in list order and starts at index 0, so for Pop that is
        // ["t1", "t2"].
        assertEquals(0, played.getPosition());
        assertTrue(playAll.isSelected());

        tap(main, R.id.shuffle);
        assertTrue(main.findViewById(R.id.shuffle).isSelected());

        RecyclerView list = main.findViewById(R.id.track_list);
        tap(main, R.id.list_type_selector);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // The selector toggles: a first tap gives a grid layout and a second tap returns to a
        // non-grid layout.
        tap(main, R.id.list_type_selector);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void aLongCategoryShowsItsFirstPageThenTheRestAndAnEmptyOneHasNothingToPlay() throws Exception {
        MainActivity main = genre("+959100000069", "Folk");
        TracksFragment folk = shown(main, TracksFragment.class);
        // the first 15 rows and a loading row, then the other 5, the loading row gone
        RecyclerView list = main.findViewById(R.id.track_list);
        // Waits for the final 20 rows: the first 15 plus a loading row, which is then removed
        // while the last 5 are added.
        assertTrue(awaitFrames(() -> list.getAdapter().getItemCount() == 20));
        list.scrollToPosition(19);
        // Row 19 is the last one, so its bound title r20 shows that the second page arrived.
        waitText(list, name("r20"));

        // opened again, each row is told to the list as it comes or goes
        main.openFragment(TracksFragment.newInstance(folk.getPresenter().getTracks(), "Folk", main), "Again");
        RecyclerView again = current(main).getView().findViewById(R.id.track_list);
        // told starts at the adapter's current size and follows only insert and remove
        // notifications, so a full refresh with notifyDataSetChanged would leave it behind the
        // real count.
        int[] told = {again.getAdapter().getItemCount()};
        again.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        assertTrue(awaitFrames(() -> again.getAdapter().getItemCount() == 20));
        // Matching 20 shows that every row was reported by a range insert or remove; for example,
        // starting from 0, inserts of 16 and 5 and a removal of 1 also give 20.
        assertEquals(20, told[0]);

        main.openFragment(TracksFragment.newInstance(new ArrayList<>(), "Empty", main), "Empty");
        // Waits until the screen on top is no longer the Folk fragment, so the play_stop found
        // next belongs to the empty screen.
        awaitFrames(() -> current(main) != folk);
        Ui.Played player = new Ui.Played();
        tap(main, R.id.play_stop);
        // The condition never holds, so this gives any playback the full 300 ms to start before
        // the checks.
        Host.runUntil(() -> false, 300);
        assertTrue(player.media.isEmpty());
        // With no tracks, nothing is handed to the player and the play-all button stays
        // unselected.
        assertFalse(main.findViewById(R.id.play_stop).isSelected());
    }
}
