package mm.com.sellel.a.screens.home.impl;

import static host.Taps.await;
import static host.Taps.awaitText;
import static host.Taps.name;
import static host.Taps.openLink;
import static host.Taps.tap;
import static host.Taps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import host.Host;
import host.Taps;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.home.MoreFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;
import mm.com.sellel.a.ui.view.Category;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest {

    private static Activity signedIn() throws Exception {
        return Taps.signedIn("+959100000029");
    }

    private static View content(Activity main) {
        return main.findViewById(R.id.content);
    }

    /** The row of the home screen under this title. */
    private static Category row(Activity main, String title) {
        View view = withText(content(main), title);
        while (!(view instanceof Category)) {
            view = (View) view.getParent();
        }
        return (Category) view;
    }

    /** Taps the banner the carousel shows. */
    private static void tapBanner(Activity main) {
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(pager.getCurrentItem()).performClick();
    }

    @Test
    public void theHomeShowsItsBannersAndOneRowPerCategory() throws Exception {
        Activity main = signedIn();
        ViewGroup rows = main.findViewById(R.id.container_home);
        assertEquals(4, rows.getChildCount());
        for (String title : new String[]{"New Songs", "Albums", "Artists", "Playlists"}) {
            assertTrue(title, awaitText(rows, title));
        }
        assertEquals(2, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        tapBanner(main);
        await(main, AlbumFragment.class);
    }

    @Test
    public void theCarouselMovesOnAndRowsOpenTheirItemsOrTheWholeList() throws Exception {
        Activity main = signedIn();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        tapBanner(main);
        await(main, PlaylistFragment.class);
        main.onBackPressed();
        await(main, HomeFragment.class);

        // a track row shows its first five tracks and More; a row that fits shows no More
        Category songs = row(main, "New Songs");
        assertTrue(awaitText(songs, name("t4")));
        assertNull(withText(songs, name("t6")));
        assertNull(withText(row(main, "Albums"), "More"));

        Taps.Player player = Taps.Player.listen();
        tap(songs, name("t3"));
        PlayMedia played = player.handed();
        assertEquals(Arrays.asList("t1", "t3", "t5", "t2", "t4", "t6"), Taps.Player.ids(played));
        assertEquals(1, played.getPosition());

        tap(row(main, "Artists"), name("ar2"));
        await(main, ArtistFragment.class);
        main.onBackPressed();
        await(main, HomeFragment.class);

        tap(row(main, "New Songs"), "More");
        await(main, TracksFragment.class);
        ((RecyclerView) main.findViewById(R.id.track_list)).scrollToPosition(5);
        assertTrue(awaitText(content(main), name("t6")));
        assertEquals("New Songs", ((android.widget.TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void homesMoreListShowsAllOfARowsAlbumsAndOpensOne() throws Exception {
        Activity main = signedIn();
        openLink(main, "sellel://home/albums");
        await(main, MoreFragment.class);
        assertTrue(awaitText(content(main), name("al3")));
        tap(content(main), name("al2"));
        await(main, AlbumFragment.class);
    }

    @Test
    public void homesMoreListOpensArtistsAndPlaylistsAndAnUnknownRowOpensNothing() throws Exception {
        Activity main = signedIn();
        HomeFragment home = await(main, HomeFragment.class);
        openLink(main, "sellel://home/nosuch");
        Host.runUntil(() -> false, 300);
        assertSame(home, Taps.shown(main));

        openLink(main, "sellel://home/artists");
        await(main, MoreFragment.class);
        tap(content(main), name("ar1"));
        await(main, ArtistFragment.class);

        openLink(main, "sellel://home/playlists");
        await(main, MoreFragment.class);
        tap(content(main), "Rainy Day");
        await(main, PlaylistFragment.class);
    }
}
