/*
 * Robolectric tests of the "see all" screens that open from a search section's more link. The
 * rows() helper keeps scrolling a list to its end, which makes the screen fetch more, and returns
 * the final count. The tests can then assert an exact total, which shows both that paging stopped
 * and that no item was added twice. They also check that tapping a track plays the whole loaded
 * list, and that album, artist and playlist items open their own screens.
 */
package mm.com.sellel.a.screens.search.track.impl;

import static mm.com.sellel.a.Ui.awaitFrames;
import static mm.com.sellel.a.Ui.bootAndSignIn;
import static mm.com.sellel.a.Ui.frame;
import static mm.com.sellel.a.Ui.more;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.searchField;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SeeAllJobsTest {

    /** Scrolls to the end of the list (which asks for more) until it stops growing; its rows then. */
    private static int rows(RecyclerView list, int atLeast) throws InterruptedException {
        // First phase: scrolls to the last row on every frame until the adapter holds at least
        // atLeast rows.
        awaitFrames(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() >= atLeast;
        });
        // Second phase: five more rounds of scrolling to the end, waiting 100 ms and drawing a
        // frame, give any further page time to arrive. An exact count after this shows the list
        // really stopped growing.
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Host.runUntil(() -> false, 100);
            frame();
        }
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theTracksSeeAllPagesByLoadMoreAndPlaysTheTrackTapped() throws Exception {
        Activity main = bootAndSignIn("+959100000099");
        searchField(main).setText("mile");
        more(main.findViewById(R.id.search_list), "Tracks");
        shown(main, TracksSearchFragment.class);
        RecyclerView list = main.findViewById(R.id.tracksList);
        // the five found first, then pages of ten as the list is scrolled to its end, each track once
        assertEquals(23, rows(list, 23));

        Ui.Played player = new Ui.Played();
        // The last row, index 22, is scrolled into view so that r23 is bound and can be tapped.
        list.scrollToPosition(22);
        tap(list, name("r23"));
        PlayMedia played = player.handed();
        // Every loaded track is queued, so the 23 rows give 23 tracks; r01 is at index 0 and r23
        // at index 22, which is also the play position.
        assertEquals(23, played.getTracks().size());
        assertEquals(Arrays.asList("r01", "r23"), Arrays.asList(Ui.Played.ids(played).get(0), Ui.Played.ids(played).get(22)));
        assertEquals(22, played.getPosition());
    }

    @Test
    public void theAlbumArtistAndPlaylistSeeAllsOpenTheirItemsAndStopWhenNothingMoreComes() throws Exception {
        Activity main = bootAndSignIn("+959100000099");
        EditText field = searchField(main);
        field.setText("e");
        View content = main.findViewById(R.id.content);
        more(main.findViewById(R.id.search_list), "Albums");
        shown(main, AlbumsSearchFragment.class);
        // A count of 3 after the extra scrolling rounds means the albums list asked for more and
        // got nothing further.
        assertEquals(3, rows(main.findViewById(R.id.albumsList), 3));
        tap(content, R.id.title, name("al3"));
        shown(main, AlbumFragment.class);
        main.onBackPressed();
        shown(main, AlbumsSearchFragment.class);
        // The first back returns to the albums list and the second to the search screen, so the
        // back stack holds each screen in the order it was opened.
        main.onBackPressed();
        shown(main, SearchFragment.class);

        more(main.findViewById(R.id.search_list), "Artists");
        shown(main, ArtistsSearchFragment.class);
        assertEquals(3, rows(main.findViewById(R.id.artistList), 3));
        tap(content, R.id.title, name("ar2"));
        shown(main, ArtistFragment.class);
        main.onBackPressed();
        shown(main, ArtistsSearchFragment.class);
        main.onBackPressed();
        shown(main, SearchFragment.class);

        // A new query, "a", gives results that include the playlist section checked next.
        field.setText("a");
        more(main.findViewById(R.id.search_list), "Playlists");
        shown(main, PlaylistsSearchFragment.class);
        // The same rule applies here: exactly 2 playlists, and nothing added by scrolling to the
        // end.
        assertEquals(2, rows(main.findViewById(R.id.srv_playlists), 2));
        tap(content, "Rainy Day");
        shown(main, PlaylistFragment.class);
    }
}
