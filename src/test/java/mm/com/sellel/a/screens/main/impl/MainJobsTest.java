package mm.com.sellel.a.screens.main.impl;

import static host.Taps.await;
import static host.Taps.awaitText;
import static host.Taps.shown;
import static host.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;
import mm.com.sellel.a.screens.search.impl.SearchFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    private static Activity signedIn() throws Exception {
        Activity main = Host.signInWithPhone("+959100000009");
        assertTrue(awaitText(main.findViewById(R.id.content), "New Songs"));
        return main;
    }

    @Test
    public void eachTabKeepsItsOwnBackStackAndAFreeUserGetsTheUpsell() throws Exception {
        Activity main = signedIn();
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell instanceof PremiumDialog && upsell.isShowing());

        tap(main, R.id.tab_genres);
        GenresFragment genres = await(main, GenresFragment.class);
        tap(main, R.id.tab_library);
        await(main, LibraryFragment.class);
        tap(main, R.id.tab_home);
        assertSame(genres, await(main, GenresFragment.class));
        main.onBackPressed();
        await(main, HomeFragment.class);
    }

    @Test
    public void theToolbarFollowsTheScreenAndTheSearchFieldOpensSearchOnce() throws Exception {
        Activity main = signedIn();
        View search = main.findViewById(R.id.search_view);
        View title = main.findViewById(R.id.toolbar_title);
        assertTrue(search.isShown());
        assertFalse(title.isShown());

        tap(main, R.id.tab_genres);
        await(main, GenresFragment.class);
        assertFalse(search.isShown());
        assertTrue(title.isShown());
        assertEquals("Genres", ((android.widget.TextView) title).getText().toString());

        tap(main, R.id.tab_profile);
        await(main, ProfileFragment.class);
        assertTrue(main.findViewById(R.id.toolbar_image).isShown());

        // back on Home, the tab tapped again goes back to its root; tapped at the root, nothing changes
        tap(main, R.id.tab_home);
        await(main, GenresFragment.class);
        tap(main, R.id.tab_home);
        HomeFragment home = await(main, HomeFragment.class);
        tap(main, R.id.tab_home);
        Host.runUntil(() -> false, 200);
        assertSame(home, shown(main));

        View field = main.findViewById(R.id.search_src_text);
        field.requestFocus();
        SearchFragment searchScreen = await(main, SearchFragment.class);
        field.clearFocus();
        field.requestFocus();
        Host.runUntil(() -> false, 200);
        assertSame(searchScreen, shown(main));

        ((androidx.appcompat.widget.SearchView) search).setQuery("rain", false);
        main.onBackPressed();
        await(main, HomeFragment.class);
        assertEquals("", ((androidx.appcompat.widget.SearchView) search).getQuery().toString());
    }
}
