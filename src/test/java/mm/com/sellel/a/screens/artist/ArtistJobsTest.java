package mm.com.sellel.a.screens.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;

/** The artist and its see-all pages, and following an artist. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ArtistJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /**
     * The artist's first tracks and albums; "more" on tracks pages 20 at a time, switches to
     * a grid, plays all and shuffles; "more" on albums lists them and opens one.
     */
    @Test
    public void artistShowsTracksAndAlbumsWithSeeAllPages() throws Exception {
        Activity main = Host.signInWithPhone("+959100000121");
        // Records what the screen asks to play. last() is read after play all to check its track
        // count and source id.
        Ui.Played played = new Ui.Played();
        View artist = Ui.openLink(main, "sellel://artist/ar4", ArtistFragment.class);
        Ui.waitText(artist, "လမ်း သံစုံ");
        View tracks = artist.findViewById(R.id.categoryTracks);
        // The artist page shows only the first 5 of ar4's tracks, and the rest are behind "more".
        Ui.waitRows(tracks.findViewById(R.id.rv_items), 5);
        assertEquals(5, ((RecyclerView) tracks.findViewById(R.id.rv_items)).getAdapter().getItemCount());
        Ui.waitText(artist.findViewById(R.id.categoryAlbums), "ခရီးရှည်");

        Ui.tap(tracks.findViewById(R.id.tv_more));
        View more = Ui.shown(main, ArtistMoreFragment.class).getView();
        RecyclerView rows = more.findViewById(R.id.track_list);
        // The see-all list pages like the album: 20 rows first, then 23 after scrolling to the
        // end.
        Ui.waitRows(rows, 20);
        assertEquals(20, rows.getAdapter().getItemCount());
        Ui.scrollToEnd(rows);
        Ui.waitRows(rows, 23);
        // The selector switches the list to a GridLayoutManager. A cell then measures at most half
        // the list width, meaning two or more columns.
        Ui.tap(more.findViewById(R.id.list_type_selector));
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(Host.runUntil(() -> rows.getChildAt(0).getWidth() <= rows.getWidth() / 2, 2000));

        // play_stop plays all 23 tracks with "ar4" as the source. The second tap on it below
        // pauses playback.
        Ui.tap(more.findViewById(R.id.play_stop));
        assertEquals(23, played.last().getTracks().size());
        assertEquals("ar4", played.last().getId());
        MediaControllerCompat player = MediaControllerCompat.getMediaController(main);
        assertTrue(Host.runUntil(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 3000));
        // Shuffle marks its button selected and sets the controller's shuffle mode to all.
        Ui.tap(more.findViewById(R.id.shuffle));
        assertTrue(more.findViewById(R.id.shuffle).isSelected());
        assertTrue(Host.runUntil(() -> player.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL, 3000));
        Ui.tap(more.findViewById(R.id.play_stop));
        assertTrue(Host.runUntil(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED, 3000));

        // The albums' "more" opens the same fragment class as a list with its top panel hidden.
        main.onBackPressed();
        View albums = Ui.shown(main, ArtistFragment.class).getView().findViewById(R.id.categoryAlbums);
        Ui.tap(albums.findViewById(R.id.tv_more));
        View albumList = Ui.shown(main, ArtistMoreFragment.class).getView();
        assertEquals(View.GONE, albumList.findViewById(R.id.topPanel).getVisibility());
        Ui.tap(albumList, "ခရီးရှည်");
        // Tapping an album title opens that album, recognized by its track count line.
        Ui.waitText(Ui.shown(main, AlbumFragment.class).getView(), "23 tracks (Stand-in Records)");
    }

    /** Following an artist, and an artist with fewer tracks than the page shows has no "more" under them. */
    @Test
    public void followingASmallArtistShowsAgainWhenItReopens() throws Exception {
        Activity main = Host.signInWithPhone("+959100000122");
        View artist = Ui.openLink(main, "sellel://artist/ar2", ArtistFragment.class);
        View tracks = artist.findViewById(R.id.categoryTracks);
        Ui.waitRows(tracks.findViewById(R.id.rv_items), 2);
        // Artist ar2 has two tracks, fewer than the page shows, so "more" stays hidden.
        assertEquals(View.GONE, tracks.findViewById(R.id.tv_more).getVisibility());
        View follow = artist.findViewById(R.id.btn_follow);
        Host.runUntil(follow::isEnabled, 3000);
        Ui.tap(follow);
        assertTrue(Host.runUntil(follow::isSelected, 3000));
        // The server account's follows must hold "ARTIST/ar2".
        assertTrue(Host.server().store().findAccount("MSISDN", "959100000122").follows.contains("ARTIST/ar2"));

        // Reopening after the library tab must show the button selected again, loaded from the
        // server.
        Ui.tap(main, R.id.tab_library);
        View again = Ui.openLink(main, "sellel://artist/ar2", ArtistFragment.class).findViewById(R.id.btn_follow);
        assertTrue(Host.runUntil(() -> again.isEnabled() && again.isSelected(), 3000));
    }

    /** A link to an artist that does not exist leaves the page empty, with no "more" to open. */
    @Test
    public void anUnknownArtistShowsAnEmptyPage() throws Exception {
        Activity main = Host.signInWithPhone("+959100000123");
        View artist = Ui.openLink(main, "sellel://artist/nobody", ArtistFragment.class);
        View follow = artist.findViewById(R.id.btn_follow);
        Host.runUntil(follow::isEnabled, 3000);
        // Waits a further 500 ms after the button is enabled, so a late reply has time to fill the
        // page before the emptiness checks.
        Host.runUntil(() -> false, 500);
        // The name stays blank, the track list stays empty, and neither section shows "more".
        assertEquals("", ((android.widget.TextView) artist.findViewById(R.id.tv_name)).getText().toString());
        View tracks = artist.findViewById(R.id.categoryTracks);
        assertEquals(0, ((RecyclerView) tracks.findViewById(R.id.rv_items)).getAdapter().getItemCount());
        assertEquals(View.GONE, tracks.findViewById(R.id.tv_more).getVisibility());
        assertEquals(View.GONE, artist.findViewById(R.id.categoryAlbums).findViewById(R.id.tv_more).getVisibility());
    }
}
