/*
 * Robolectric tests of the lists on the library's all-tracks tab, after a sync has filled the
 * library. withSyncedPlaylist signs in, has another phone create a three-track playlist, runs the
 * queued jobs and waits for the sync to store the artists. The open helper taps a list name on tab
 * 2 and returns the view of the fragment now on top. Ui.Played records each PlayMedia, and it is
 * checked after the play buttons are tapped.
 */
package mm.com.sellel.a.screens.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

/** The library's lists of all tracks, downloaded tracks, artists and albums. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LibraryListsJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Signs in with a playlist of t1, t5 and r01 synced into the library. */
    private static Activity withSyncedPlaylist(String number) throws Exception {
        Activity main = Host.signInWithPhone(number);
        // The playlist is made on another phone, so only the sync job can bring its tracks into
        // this phone's library.
        Ui.otherPhonePlaylist("Mine", "t1,t5,r01");
        Host.runJobs();
        // Waits until three artists are stored, the same count SyncJobsTest reaches for t1, t5 and
        // r01. runUntil gives up after 5000 ms, and its result is not checked here.
        Host.runUntil(() -> SyncJobsTest.stored(RealmArtist.class).size() == 3, 5000);
        return main;
    }

    private static View open(Activity main, String list) throws Exception {
        Ui.tap(Ui.library(main, 2), list);
        // Reads the fragment on top right after the tap, so it depends on the tap having swapped
        // the fragment in already.
        return Ui.current(main).getView();
    }

    /**
     * All tracks: the synced ones, as a grid too, played all and shuffled; an artist's and an
     * album's tracks; "remove all" only on the downloaded list.
     */
    @Test
    public void libraryListsShowTheSyncedTracksByArtistAndAlbum() throws Exception {
        Activity main = withSyncedPlaylist("+959100000038");
        Ui.Played played = new Ui.Played();
        View tracks = open(main, "Tracks");
        Ui.shown(main, LibraryTracksFragment.class);
        RecyclerView rows = tracks.findViewById(R.id.track_list);
        Ui.waitRows(rows, 3);
        // Exactly one row per synced track: 3.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, tracks.findViewById(R.id.btn_remove_all).getVisibility());
        // The selector switches the list from a linear to a grid layout manager.
        Ui.tap(tracks.findViewById(R.id.list_type_selector));
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        Ui.tap(tracks.findViewById(R.id.play_stop));
        // played.last() is the most recent PlayMedia; "play all" hands all three tracks.
        assertEquals(3, played.last().getTracks().size());
        MediaControllerCompat player = MediaControllerCompat.getMediaController(main);
        // runUntil returns whether the condition held within 3000 ms, and that result is asserted.
        assertTrue(Host.runUntil(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 3000));
        Ui.tap(tracks.findViewById(R.id.shuffle));
        assertTrue(Host.runUntil(() -> player.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL, 3000));

        Ui.tap(open(main, "Artists"), "သီရိ");
        RecyclerView byArtist = Ui.shown(main, TracklistFragment.class).getView().findViewById(R.id.track_list);
        Ui.waitRows(byArtist, 2);
        assertEquals(2, byArtist.getAdapter().getItemCount());

        Ui.tap(open(main, "Albums"), "ခရီးရှည်");
        View album = Ui.shown(main, TracklistFragment.class).getView();
        Ui.waitText(album, "မိုင် 1");
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.track_list)).getAdapter().getItemCount());
        Ui.tap(album.findViewById(R.id.play_stop));
        assertEquals(1, played.last().getTracks().size());

        View downloaded = open(main, "Downloaded");
        assertEquals(View.VISIBLE, downloaded.findViewById(R.id.btn_remove_all).getVisibility());
        // Synced tracks do not count as downloaded, so this list is empty while still offering
        // "remove all".
        assertEquals(0, ((RecyclerView) downloaded.findViewById(R.id.track_list)).getAdapter().getItemCount());
    }

    /** Offline, a free user's "play all" is refused with the app's note; "remove all" on an empty downloaded list asks nothing. */
    @Test
    public void offlineAFreeUserCannotPlayAndAnEmptyListHasNothingToRemove() throws Exception {
        Activity main = withSyncedPlaylist("+959100000138");
        Ui.Played played = new Ui.Played();
        View tracks = open(main, "Tracks");
        Ui.waitRows(tracks.findViewById(R.id.track_list), 3);
        // Offline mode is on only for the tap and is switched off in finally, before the toast is
        // checked.
        PreferencesController.getInstance().setOfflineMode(true);
        try {
            Ui.tap(tracks.findViewById(R.id.play_stop));
        } finally {
            PreferencesController.getInstance().setOfflineMode(false);
        }
        assertEquals(main.getString(R.string.track_only_available_premium), Ui.toast());
        // A refused play hands nothing to the player, so no PlayMedia was recorded.
        assertNull(played.last());

        View downloaded = open(main, "Downloaded");
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Ui.tap(downloaded.findViewById(R.id.btn_remove_all));
        // Compares by reference: the latest dialog is still the one from before the tap, so no
        // confirmation opened. before may be null if no dialog has been shown yet.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }
}
