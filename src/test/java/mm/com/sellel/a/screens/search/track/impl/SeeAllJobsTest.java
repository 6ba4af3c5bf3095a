package mm.com.sellel.a.screens.search.track.impl;

import static host.Taps.await;
import static host.Taps.more;
import static host.Taps.name;
import static host.Taps.tap;
import static host.Taps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SeeAllJobsTest {

    /** Signs in and searches from the toolbar; returns the search field. */
    private static EditText search(Activity main, String keyword) throws InterruptedException {
        EditText field = main.findViewById(R.id.search_src_text);
        field.requestFocus();
        await(main, SearchFragment.class);
        field.setText(keyword);
        return field;
    }

    /** Scrolls to the end of the list (which asks for more) until it stops growing; its rows then. */
    private static int rows(RecyclerView list, int atLeast) throws InterruptedException {
        until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() >= atLeast;
        });
        for (int i = 0; i < 5; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Host.runUntil(() -> false, 100);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theTracksSeeAllPagesByLoadMoreAndPlaysTheTrackTapped() throws Exception {
        Activity main = Taps.signedIn("+959100000099");
        search(main, "mile");
        more(main.findViewById(R.id.search_list), "Tracks");
        await(main, TracksSearchFragment.class);
        RecyclerView list = main.findViewById(R.id.tracksList);
        // the five found first, then pages of ten as the list is scrolled to its end, each track once
        assertEquals(23, rows(list, 23));

        Taps.Player player = Taps.Player.listen();
        list.scrollToPosition(22);
        tap(list, name("r23"));
        PlayMedia played = player.handed();
        assertEquals(23, played.getTracks().size());
        assertEquals(Arrays.asList("r01", "r23"), Arrays.asList(Taps.Player.ids(played).get(0), Taps.Player.ids(played).get(22)));
        assertEquals(22, played.getPosition());
    }

    @Test
    public void theAlbumArtistAndPlaylistSeeAllsOpenTheirItemsAndStopWhenNothingMoreComes() throws Exception {
        Activity main = Taps.signedIn("+959100000099");
        EditText field = search(main, "e");
        View content = main.findViewById(R.id.content);
        more(main.findViewById(R.id.search_list), "Albums");
        await(main, AlbumsSearchFragment.class);
        assertEquals(3, rows(main.findViewById(R.id.albumsList), 3));
        tap(content, R.id.title, name("al3"));
        await(main, AlbumFragment.class);
        main.onBackPressed();
        await(main, AlbumsSearchFragment.class);
        main.onBackPressed();
        await(main, SearchFragment.class);

        more(main.findViewById(R.id.search_list), "Artists");
        await(main, ArtistsSearchFragment.class);
        assertEquals(3, rows(main.findViewById(R.id.artistList), 3));
        tap(content, R.id.title, name("ar2"));
        await(main, ArtistFragment.class);
        main.onBackPressed();
        await(main, ArtistsSearchFragment.class);
        main.onBackPressed();
        await(main, SearchFragment.class);

        field.setText("a");
        more(main.findViewById(R.id.search_list), "Playlists");
        await(main, PlaylistsSearchFragment.class);
        assertEquals(2, rows(main.findViewById(R.id.srv_playlists), 2));
        tap(content, "Rainy Day");
        await(main, PlaylistFragment.class);
    }
}
