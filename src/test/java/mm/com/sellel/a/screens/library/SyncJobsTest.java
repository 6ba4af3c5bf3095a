package mm.com.sellel.a.screens.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Set;
import java.util.TreeSet;

import host.Host;
import io.realm.Realm;
import io.realm.RealmObject;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.events.EventFinishSync;
import mm.com.sellel.a.model.realm.RealmAlbum;
import mm.com.sellel.a.model.realm.RealmArtist;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.model.realm.RealmTrack;

/** SyncPlaylistsService brings the member's playlists and their tracks, albums and artists into the phone's library. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SyncJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Counts the EventFinishSync the service posts. */
    public static final class Finished {
        int count;

        Finished() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(EventFinishSync event) {
            count++;
        }
    }

    /** The ids of the stored rows of a kind (playlists, tracks, albums, artists). */
    static Set<String> stored(Class<? extends RealmObject> kind) {
        Set<String> ids = new TreeSet<>();
        for (RealmObject row : Realm.getDefaultInstance().where(kind).findAll()) {
            ids.add(row instanceof RealmPlaylist ? ((RealmPlaylist) row).getPlaylistID()
                    : row instanceof RealmTrack ? ((RealmTrack) row).getId()
                    : row instanceof RealmAlbum ? ((RealmAlbum) row).getId() : ((RealmArtist) row).getId());
        }
        return ids;
    }

    /**
     * The sync Main starts brings in the playlists made on another phone with their tracks, albums
     * and artists; after one is removed there, the next start's sync drops it and its tracks.
     */
    @Test
    public void fullSyncMirrorsTheMembersPlaylists() throws Exception {
        Host.signInWithPhone("+959100000039");
        String drive = Ui.otherPhonePlaylist("Drive", "t1,t5,r01");
        String old = Ui.otherPhonePlaylist("Old", "t2");
        Finished finished = new Finished();
        assertEquals(1, Host.runJobs());
        assertTrue(Host.runUntil(() -> finished.count == 1 && stored(RealmArtist.class).size() == 3, 5000));
        assertEquals(new TreeSet<>(java.util.Arrays.asList(drive, old)), stored(RealmPlaylist.class));
        assertEquals("[r01, t1, t2, t5]", stored(RealmTrack.class).toString());
        assertTrue(Host.runUntil(() -> stored(RealmAlbum.class).size() == 3, 3000));
        assertEquals("[al1, al3, al4]", stored(RealmAlbum.class).toString());
        assertEquals("[ar1, ar3, ar4]", stored(RealmArtist.class).toString());

        Ui.otherPhone("/OTT_API/removePlaylist.php?playlistID=" + old, null);
        Ui.reopen();
        assertEquals(1, Host.runJobs());
        assertTrue(Host.runUntil(() -> finished.count == 2 && stored(RealmPlaylist.class).size() == 1, 5000));
        Host.runUntil(() -> !stored(RealmTrack.class).contains("t2"), 3000);
        assertEquals("[r01, t1, t5]", stored(RealmTrack.class).toString());
        assertEquals("[" + drive + "]", stored(RealmPlaylist.class).toString());
    }

    /**
     * Tracks added to a playlist here ask for a partial sync: it stores their albums and artists
     * and the playlist as the server has it, and drops nothing, not even a track no playlist holds
     * any more.
     */
    @Test
    public void partialSyncAfterAddingTracksPrunesNothing() throws Exception {
        Activity main = Host.signInWithPhone("+959100000139");
        String mix = Ui.otherPhonePlaylist("Mix", "t2");
        Host.runJobs();
        Host.runUntil(() -> stored(RealmArtist.class).size() == 1, 5000);
        Ui.otherPhone("/OTT_API/updatePlaylist.php", "{\"playlistID\":\"" + mix + "\",\"items\":\"t1\"}");

        android.view.View album = Ui.openLink(main, "sellel://album/al2", mm.com.sellel.a.screens.album.impl.AlbumFragment.class);
        Ui.waitRows(album.findViewById(mm.com.sellel.a.R.id.rv_items), 2);
        Ui.tap(album.findViewById(mm.com.sellel.a.R.id.btn_add_all));
        Ui.tap(Ui.row(Ui.shown(main, mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment.class)
                .getView().findViewById(mm.com.sellel.a.R.id.rv_items), 0));
        Host.runUntil(() -> stored(RealmTrack.class).size() == 3, 3000);
        assertTrue(Host.runJobs() > 0);
        assertTrue(Host.runUntil(() -> stored(RealmArtist.class).size() == 2 && stored(RealmAlbum.class).size() == 2, 5000));
        assertEquals("[t2, t3, t4]", stored(RealmTrack.class).toString());
        assertEquals("t2,t3,t4", Host.server().store().playlist(mix).items);
        assertEquals("t2,t3,t4", Realm.getDefaultInstance().where(RealmPlaylist.class).findFirst().getItems());
    }

    /** With an expired session the sync stops at the first answer: the library stays as it was and no finish is posted. */
    @Test
    public void anExpiredSessionLeavesTheLibraryAsItWas() throws Exception {
        Host.signInWithPhone("+959100000239");
        String first = Ui.otherPhonePlaylist("First", "t1");
        Finished finished = new Finished();
        Host.runJobs();
        assertTrue(Host.runUntil(() -> finished.count == 1, 5000));

        Ui.otherPhonePlaylist("Later", "t2");
        Ui.reopen();
        Host.server().store().expireTokens(Host.server().store().findAccount("MSISDN", "959100000239").memberId);
        assertEquals(1, Host.runJobs());
        Host.runUntil(() -> false, 1500);
        assertEquals(1, finished.count);
        assertEquals("[" + first + "]", stored(RealmPlaylist.class).toString());
        assertEquals("[t1]", stored(RealmTrack.class).toString());
    }
}
