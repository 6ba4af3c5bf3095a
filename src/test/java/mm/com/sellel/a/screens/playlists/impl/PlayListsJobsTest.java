package mm.com.sellel.a.screens.playlists.impl;

import static host.Taps.await;
import static host.Taps.awaitText;
import static host.Taps.openLink;
import static host.Taps.tap;
import static host.Taps.card;
import static host.Taps.previews;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Taps;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayListsJobsTest {

    @Test
    public void hotsMoreListsEveryPlaylistWithItsPreview() throws Exception {
        Activity main = Taps.signedIn("+959100000059");
        tap(main, R.id.tab_hot);
        await(main, HotFragment.class);
        View content = main.findViewById(R.id.content);
        tap(content, "More");
        await(main, PlayListsFragment.class);
        assertTrue(previews(content, "Rainy Day", "t3", "t4", "t6"));
        card(content, "Rainy Day").performClick();
        await(main, PlaylistFragment.class);
    }

    @Test
    public void aHotLinkOpensTheListOfItsPlaylists() throws Exception {
        Activity main = Taps.signedIn("+959100000059");
        openLink(main, "sellel://hot/top_songs");
        await(main, PlayListsFragment.class);
        assertTrue(awaitText(main.findViewById(R.id.content), "Stand-in Hits"));
    }
}
