/*
 * Robolectric tests cover the list of playlists reached from the Hot tab's More or from a hot
 * link, including the error shown when the server refuses the lookup. There is no per-test boot
 * method; each test calls bootAndSignIn itself, then waits until PlayListsFragment is shown before
 * checking its text, previews or toast.
 */
package mm.com.sellel.a.screens.playlists.impl;

import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.openLink;
import static mm.com.sellel.a.Ui.previews;
import static mm.com.sellel.a.Ui.row;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tab;
import static mm.com.sellel.a.Ui.tap;
import static mm.com.sellel.a.Ui.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import host.Host;

import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayListsJobsTest {

    @Test
    public void hotsMoreListsEveryPlaylistWithItsPreview() throws Exception {
        Activity main = bootAndSignIn("+959100000059");
        // The Hot tab must be showing before More can be found inside the content view.
        tab(main, R.id.tab_hot, HotFragment.class);
        View content = main.findViewById(R.id.content);
        tap(content, "More");
        shown(main, PlayListsFragment.class);
        // previews checks that the Rainy Day row shows the tracks t3, t4 and t6 as its preview.
        assertTrue(previews(content, "Rainy Day", "t3", "t4", "t6"));
        row(content, "Rainy Day").performClick();
        shown(main, PlaylistFragment.class);
    }

    /** The server refuses the lookup of the playlists' tracks (the session ended): the screen says so. */
    @Test
    public void aRefusedLookupOfThePlaylistsTracksShowsAnError() throws Exception {
        Activity main = bootAndSignIn("+959100000159");
        // Expiring the member's tokens makes the server refuse the lookup of the playlists' tracks
        // that follows.
        Host.server().store().expireTokens(UserManager.getInstance().getUser().memberId);
        // Clears toasts shown earlier during sign-in, so the wait below only sees the error from
        // this screen.
        ShadowToast.reset();
        openLink(main, "sellel://hot/top_songs", PlayListsFragment.class);
        assertTrue(Ui.await(() -> Ui.toast() != null));
        // The toast carries exactly the text "1202".
        assertEquals("1202", Ui.toast());
    }

    @Test
    public void aHotLinkOpensTheListOfItsPlaylists() throws Exception {
        Activity main = bootAndSignIn("+959100000059");
        waitText(openLink(main, "sellel://hot/top_songs", PlayListsFragment.class), "Stand-in Hits");
    }
}
