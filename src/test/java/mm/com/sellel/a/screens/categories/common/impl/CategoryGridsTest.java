/*
 * Robolectric test that signs in, opens the genres tab and then the mood tab, and taps one tile in
 * each. It checks that the tracks screen lists a track of that tile: t2 for "Pop" and t6 for
 * "Calm". Booting and signing in happen in one call to bootAndSignIn, so there is no @Before
 * method.
 */
package mm.com.sellel.a.screens.categories.common.impl;

import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tab;
import static mm.com.sellel.a.Ui.tapTile;
import static mm.com.sellel.a.Ui.waitText;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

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
        Activity main = bootAndSignIn("+959100000039");
        tab(main, R.id.tab_genres, GenresFragment.class);
        // Waits for the "Rock" tile before tapping, which shows the grid has loaded.
        waitText(main.findViewById(R.id.content), "Rock");
        tapTile(main, "Pop");
        shown(main, TracksFragment.class);
        waitText(main.findViewById(R.id.content), name("t2"));

        // Two back presses lead from the tracks screen to genres and then to home. The mood tab is
        // opened from there.
        main.onBackPressed();
        shown(main, GenresFragment.class);
        main.onBackPressed();
        shown(main, HomeFragment.class);
        tab(main, R.id.tab_mood, MoodFragment.class);
        tapTile(main, "Calm");
        shown(main, TracksFragment.class);
        waitText(main.findViewById(R.id.content), name("t6"));
    }
}
