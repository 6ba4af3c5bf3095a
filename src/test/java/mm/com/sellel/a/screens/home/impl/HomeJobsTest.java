package mm.com.sellel.a.screens.home.impl;

import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.current;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.openLink;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;
import static mm.com.sellel.a.Ui.waitText;
import static mm.com.sellel.a.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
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

    /**
     * Text lookups in these tests are scoped to this view, so text outside R.id.content is not
     * matched.
     */
    private static View content(Activity main) {
        return main.findViewById(R.id.content);
    }

    /** The row of the home screen under this title. */
    private static Category row(Activity main, String title) {
        View view = withText(content(main), title);
        // Walks up from the matching text to the first enclosing Category. A title with no
        // Category above it, or no match at all, ends in an exception rather than a null.
        while (!(view instanceof Category)) {
            view = (View) view.getParent();
        }
        return (Category) view;
    }

    /** Taps the banner the carousel shows. */
    private static void tapBanner(Activity main) {
        // The Banner's first child is taken to be its ViewPager. The child at the current item
        // index is clicked, so which banner opens depends on how far the carousel has moved.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(pager.getCurrentItem()).performClick();
    }

    @Test
    public void theHomeShowsItsBannersAndOneRowPerCategory() throws Exception {
        Activity main = bootAndSignIn("+959100000029");
        ViewGroup rows = main.findViewById(R.id.container_home);
        // One child of container_home per category, matching the four titles waited for below.
        assertEquals(4, rows.getChildCount());
        for (String title : new String[]{"New Songs", "Albums", "Artists", "Playlists"}) {
            waitText(rows, title);
        }
        // The pager's adapter holds two banner pages.
        assertEquals(2, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        tapBanner(main);
        shown(main, AlbumFragment.class);
    }

    @Test
    public void theCarouselMovesOnAndRowsOpenTheirItemsOrTheWholeList() throws Exception {
        Activity main = bootAndSignIn("+959100000029");
        // Idling the main looper five seconds lets the carousel advance, so this tap hits a
        // different banner from the first test's and opens a playlist instead of an album.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        tapBanner(main);
        shown(main, PlaylistFragment.class);
        main.onBackPressed();
        shown(main, HomeFragment.class);

        // a track row shows its first five tracks and More; a row that fits shows no More
        Category songs = row(main, "New Songs");
        // Waiting for t4 first means t6's absence comes from the five-track limit, not from a row
        // that has not loaded yet.
        waitText(songs, name("t4"));
        assertNull(withText(songs, name("t6")));
        assertNull(withText(row(main, "Albums"), "More"));

        // The recorder is created before the tap so it captures the PlayMedia the tap hands on.
        Ui.Played player = new Ui.Played();
        tap(songs, name("t3"));
        PlayMedia played = player.handed();
        // The queue is the row's whole list, t6 included even though it is not shown. Position 1
        // is where t3 sits in that list.
        assertEquals(Arrays.asList("t1", "t3", "t5", "t2", "t4", "t6"), Ui.Played.ids(played));
        assertEquals(1, played.getPosition());

        tap(row(main, "Artists"), name("ar2"));
        shown(main, ArtistFragment.class);
        main.onBackPressed();
        shown(main, HomeFragment.class);

        // More opens the full list. Scrolling to position 5 brings the sixth track, t6, into view,
        // because the RecyclerView only binds the rows it shows.
        tap(row(main, "New Songs"), "More");
        shown(main, TracksFragment.class);
        ((RecyclerView) main.findViewById(R.id.track_list)).scrollToPosition(5);
        waitText(content(main), name("t6"));
        assertEquals("New Songs", ((android.widget.TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void homesMoreListShowsAllOfARowsAlbumsAndOpensOne() throws Exception {
        Activity main = bootAndSignIn("+959100000029");
        openLink(main, "sellel://home/albums", MoreFragment.class);
        waitText(content(main), name("al3"));
        tap(content(main), name("al2"));
        shown(main, AlbumFragment.class);
    }

    @Test
    public void homesMoreListOpensArtistsAndPlaylistsAndAnUnknownRowOpensNothing() throws Exception {
        Activity main = bootAndSignIn("+959100000029");
        HomeFragment home = shown(main, HomeFragment.class);
        // Host.openLink does not wait for a fragment. runUntil with a condition that never holds
        // just runs the app for 300 ms, after which the very same home fragment must still be on
        // top.
        Host.openLink(main, "sellel://home/nosuch");
        Host.runUntil(() -> false, 300);
        assertSame(home, current(main));

        openLink(main, "sellel://home/artists", MoreFragment.class);
        tap(content(main), name("ar1"));
        shown(main, ArtistFragment.class);

        openLink(main, "sellel://home/playlists", MoreFragment.class);
        tap(content(main), "Rainy Day");
        shown(main, PlaylistFragment.class);
    }
}
