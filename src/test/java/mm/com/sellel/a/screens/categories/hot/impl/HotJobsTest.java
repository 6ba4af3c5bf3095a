/*
 * Robolectric test of the hot tab. It waits for its playlists, checks the three track previews
 * under two of them, and opens one playlist's screen.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.previews;
import static mm.com.sellel.a.Ui.row;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tab;
import static mm.com.sellel.a.Ui.waitText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HotJobsTest {

    @Test
    public void hotShowsItsPlaylistsWithThreeTrackPreviews() throws Exception {
        Activity main = bootAndSignIn("+959100000049");
        tab(main, R.id.tab_hot, HotFragment.class);
        View content = main.findViewById(R.id.content);
        waitText(content, "Top Songs");
        waitText(content, "Rainy Day");
        // Each playlist shows three track previews, checked by track id. Both playlists include
        // t3.
        assertTrue(previews(content, "Stand-in Hits", "t1", "t3", "t5"));
        assertTrue(previews(content, "Rainy Day", "t3", "t4", "t6"));
        // Clicking the playlist's row must bring up the playlist screen.
        row(content, "Stand-in Hits").performClick();
        shown(main, PlaylistFragment.class);
    }
}
