package mm.com.sellel.a.screens.tracks.impl;

import static host.Taps.await;
import static host.Taps.name;
import static host.Taps.tap;
import static host.Taps.tapTile;
import static host.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import host.Taps;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TracksJobsTest {

    @Test
    public void aCategorysTracksPlayAllShuffleAndShowAsAGrid() throws Exception {
        Activity main = Taps.signedIn("+959100000069");
        tap(main, R.id.tab_genres);
        await(main, GenresFragment.class);
        tapTile(main, "Pop");
        await(main, TracksFragment.class);

        Taps.Player player = Taps.Player.listen();
        View playAll = main.findViewById(R.id.play_stop);
        playAll.performClick();
        PlayMedia played = player.handed();
        assertEquals(Arrays.asList("t1", "t2"), Taps.Player.ids(played));
        assertEquals(0, played.getPosition());
        assertTrue(playAll.isSelected());

        tap(main, R.id.shuffle);
        assertTrue(main.findViewById(R.id.shuffle).isSelected());

        RecyclerView list = main.findViewById(R.id.track_list);
        tap(main, R.id.list_type_selector);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        tap(main, R.id.list_type_selector);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void aLongCategoryShowsItsFirstPageThenTheRestAndAnEmptyOneHasNothingToPlay() throws Exception {
        MainActivity main = (MainActivity) Taps.signedIn("+959100000069");
        tap(main, R.id.tab_genres);
        await(main, GenresFragment.class);
        tapTile(main, "Folk");
        TracksFragment folk = await(main, TracksFragment.class);
        // the first 15 rows and a loading row, then the other 5, the loading row gone
        RecyclerView list = main.findViewById(R.id.track_list);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 20));
        list.scrollToPosition(19);
        assertTrue(Taps.awaitText(list, name("r20")));

        main.openFragment(TracksFragment.newInstance(new ArrayList<>(), "Empty", main), "Empty");
        until(() -> Taps.shown(main) != folk);
        Taps.Player player = Taps.Player.listen();
        tap(main, R.id.play_stop);
        Host.runUntil(() -> false, 300);
        assertTrue(player.heard.isEmpty());
        assertFalse(main.findViewById(R.id.play_stop).isSelected());
    }
}
