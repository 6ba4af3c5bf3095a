package mm.com.sellel.a.screens.tracks.impl;

import static host.Taps.await;
import static host.Taps.tap;
import static host.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import host.Taps;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.model.Home;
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
        View content = main.findViewById(R.id.content);
        assertTrue(Taps.awaitText(content, "Pop"));
        View tile = Taps.withText(content, "Pop");
        while (tile.findViewById(R.id.image) == null) {
            tile = (View) tile.getParent();
        }
        tile.findViewById(R.id.image).performClick();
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
        Home home;
        try (InputStreamReader in = new InputStreamReader(new URL(Host.server().baseUrl()
                + "/sellelmenu/MM/resources/SELLEL/index.json").openStream(), StandardCharsets.UTF_8)) {
            home = new Gson().fromJson(in, Home.class);
        }
        List<Home.Item> items = new ArrayList<>();
        while (items.size() < 24) {
            items.addAll(home.getHome().get(0).getSubMenus().get(0).getItems());
        }

        main.openFragment(TracksFragment.newInstance(items, "Long", main), "Long");
        TracksFragment tracks = await(main, TracksFragment.class);
        RecyclerView list = main.findViewById(R.id.track_list);
        // the first 15 rows and a loading row, then the rest, the loading row gone
        assertTrue(until(() -> list.getAdapter().getItemCount() == 24));

        main.openFragment(TracksFragment.newInstance(new ArrayList<>(), "Empty", main), "Empty");
        until(() -> Taps.shown(main) != tracks);
        Taps.Player player = Taps.Player.listen();
        tap(main, R.id.play_stop);
        Host.runUntil(() -> false, 300);
        assertTrue(player.heard.isEmpty());
        assertFalse(main.findViewById(R.id.play_stop).isSelected());
    }
}
