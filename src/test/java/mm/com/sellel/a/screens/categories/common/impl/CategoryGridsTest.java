package mm.com.sellel.a.screens.categories.common.impl;

import static host.Taps.await;
import static host.Taps.awaitText;
import static host.Taps.name;
import static host.Taps.tap;
import static host.Taps.tapTile;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Taps;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CategoryGridsTest {

    @Test
    public void theGenreAndMoodGridsOpenTheTracksOfATile() throws Exception {
        Activity main = Taps.signedIn("+959100000039");
        tap(main, R.id.tab_genres);
        await(main, GenresFragment.class);
        assertTrue(awaitText(main.findViewById(R.id.content), "Rock"));
        tapTile(main, "Pop");
        await(main, TracksFragment.class);
        assertTrue(awaitText(main.findViewById(R.id.content), name("t2")));

        main.onBackPressed();
        await(main, GenresFragment.class);
        main.onBackPressed();
        await(main, HomeFragment.class);
        tap(main, R.id.tab_mood);
        await(main, MoodFragment.class);
        tapTile(main, "Calm");
        await(main, TracksFragment.class);
        assertTrue(awaitText(main.findViewById(R.id.content), name("t6")));
    }
}
