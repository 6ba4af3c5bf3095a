package mm.com.sellel.a.screens.categories.hot.impl;

import static host.Taps.await;
import static host.Taps.awaitText;
import static host.Taps.card;
import static host.Taps.previews;
import static host.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Taps;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HotJobsTest {

    @Test
    public void hotShowsItsPlaylistsWithThreeTrackPreviews() throws Exception {
        Activity main = Taps.signedIn("+959100000049");
        tap(main, R.id.tab_hot);
        View content = main.findViewById(R.id.content);
        await(main, HotFragment.class);
        assertTrue(awaitText(content, "Top Songs"));
        assertTrue(awaitText(content, "Rainy Day"));
        assertTrue(previews(content, "Stand-in Hits", "t1", "t3", "t5"));
        assertTrue(previews(content, "Rainy Day", "t3", "t4", "t6"));
        card(content, "Stand-in Hits").performClick();
        await(main, PlaylistFragment.class);
    }
}
