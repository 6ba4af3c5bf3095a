/*
 * Tests the download flow for tracks. A paid user queues downloads from an album's action sheet or
 * its download-all button. The host's Downloads holds them pending until the test calls complete
 * or fail. Each track's state is read from its Realm record (NONE, LOADING, DOWNLOADED). The tests
 * cover the stored file, playback, cancel and remove, missing files and failures, free plans,
 * offline mode and shuffle. The helpers sign in on a paid plan, open a row's action sheet, and
 * read the row indicators. They also fetch the server's plain audio for comparison and open the
 * library's Downloaded list.
 */
package mm.com.sellel.a.common.tracks;

import static mm.com.sellel.a.Ui.account;
import static mm.com.sellel.a.Ui.await;
import static mm.com.sellel.a.Ui.controller;
import static mm.com.sellel.a.Ui.openAlbum;
import static mm.com.sellel.a.Ui.pass;
import static mm.com.sellel.a.Ui.playing;
import static mm.com.sellel.a.Ui.playingNow;
import static mm.com.sellel.a.Ui.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import host.Downloads;
import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.common.events.EventOfflineModeChanged;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DownloadJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** The test's account is on a paid plan (the server's record and the signed-in user). */
    static void paid() {
        account().planCode = "PREMIUM-MONTHLY";
        account().planName = "Premium";
        UserManager.getInstance().getUser().subscriptionPlanCode = "PREMIUM-MONTHLY";
        // Saving the user makes the paid plan code stick for the app's later plan checks, not only
        // in this object.
        UserManager.getInstance().saveUser();
    }

    /** Signs in, puts the account on a paid plan and, if asked, grants the storage permission. */
    static MainActivity signInPaid(String phone, boolean storage) throws InterruptedException {
        MainActivity main = signIn(phone);
        paid();
        if (storage) {
            // Without this grant the app queues no download; the third test relies on that.
            Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return main;
    }

    /** The track's download state as the app keeps it. */
    static TrackStatus status(String trackId) {
        RealmTrack track = Realm.getDefaultInstance().where(RealmTrack.class).equalTo("id", trackId).findFirst();
        // A track the app has not yet stored counts as NONE, so callers can poll before the record
        // exists.
        return track == null ? TrackStatus.NONE : track.getStatus();
    }

    /** The download entry of the row's action sheet, once the sheet shows. */
    static TextView downloadEntry(RecyclerView rows, int row) throws InterruptedException {
        // getChildAt counts only the rows on screen, so the row index is an on-screen position,
        // not an adapter position.
        rows.getChildAt(row).findViewById(R.id.iv_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView entry = sheet.findViewById(R.id.tv_download);
        // The sheet's entry may not show at once, so the helper waits for it before handing it
        // back.
        assertTrue(await(entry::isShown));
        return entry;
    }

    static CharSequence indicator(RecyclerView rows, int row) {
        // The row indicator's content description is compared with the loading and downloaded
        // strings to read the row's state.
        return rows.getChildAt(row).findViewById(R.id.view_indicator).getContentDescription();
    }

    static byte[] audio(String trackId) throws Exception {
        // The server's original audio bytes for the track, used to tell the stored copy from the
        // plain audio.
        try (InputStream in = new URL(Host.server().baseUrl() + "/audio/" + trackId + "/full.wav").openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aPaidUserDownloadsATrackThatIsKeptEncryptedAndPlaysFromThePhone() throws Exception {
        MainActivity main = signInPaid("+959340000001", true);
        RecyclerView rows = openAlbum(main, "al1");
        downloadEntry(rows, 0).performClick();
        // The click first makes the track LOADING with one pending download; nothing is written
        // until complete is called.
        assertTrue(await(() -> status("t1") == TrackStatus.LOADING && Downloads.pending().size() == 1));
        assertTrue(await(() -> main.getString(R.string.loading).contentEquals(indicator(rows, 0))));

        Downloads.complete();
        assertTrue(await(() -> status("t1") == TrackStatus.DOWNLOADED));
        assertTrue(await(() -> main.getString(R.string.downloaded).contentEquals(indicator(rows, 0))));
        // The copy is kept in internal storage under the track id and not in external files, and
        // its bytes differ from the server's audio.
        File kept = new File(main.getFilesDir(), "t1");
        assertTrue(kept.exists());
        assertFalse(new File(main.getExternalFilesDir(null), "t1").exists());
        assertFalse(java.util.Arrays.equals(audio("t1"), Files.readAllBytes(kept.toPath())));

        rows.getChildAt(0).performClick();
        assertTrue(await(() -> "t1".equals(playing(main))));
        pass(300);
        // Once playback runs, the "current" file holds bytes equal to the server's audio, so the
        // stored copy is turned back into plain audio for playing.
        assertArrayEquals(audio("t1"), Files.readAllBytes(new File(main.getFilesDir(), "current").toPath()));
    }

    @Test
    public void aWholeAlbumIsDownloadedAndDownloadsAreCancelledRemovedAndRemovedAll() throws Exception {
        MainActivity main = signInPaid("+959340000002", true);
        RecyclerView rows = openAlbum(main, "al1");
        downloadAll(main);
        assertTrue(await(() -> status("t1") == TrackStatus.LOADING && status("t2") == TrackStatus.LOADING));
        assertEquals(2, Downloads.pending().size());

        TextView entry = downloadEntry(rows, 1);
        // While a track is loading its entry reads Cancel; clicking it sets the track back to NONE
        // and leaves one pending download.
        assertEquals(main.getString(R.string.cancel), entry.getText().toString());
        entry.performClick();
        assertTrue(await(() -> status("t2") == TrackStatus.NONE && Downloads.pending().size() == 1));
        Downloads.complete();
        assertTrue(await(() -> status("t1") == TrackStatus.DOWNLOADED));
        // complete only finishes what is still pending, so the cancelled t2 stays NONE.
        assertEquals(TrackStatus.NONE, status("t2"));

        entry = downloadEntry(rows, 0);
        // A downloaded track's entry reads Remove, and removing it deletes its file as well as
        // resetting its state.
        assertEquals(main.getString(R.string.remove), entry.getText().toString());
        entry.performClick();
        assertTrue(await(() -> status("t1") == TrackStatus.NONE));
        assertFalse(new File(main.getFilesDir(), "t1").exists());

        downloadAll(main);
        assertTrue(await(() -> Downloads.pending().size() == 2));
        Downloads.complete();
        assertTrue(await(() -> status("t1") == TrackStatus.DOWNLOADED && status("t2") == TrackStatus.DOWNLOADED));
        openDownloads(main, 2);
        main.findViewById(R.id.btn_remove_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> status("t1") == TrackStatus.NONE && status("t2") == TrackStatus.NONE));
        assertFalse(new File(main.getFilesDir(), "t1").exists());
        assertFalse(new File(main.getFilesDir(), "t2").exists());
    }

    @Test
    public void withoutStorageNothingHappensAndAMissingFileOrAFailedDownloadGoesBackToNone() throws Exception {
        MainActivity main = signInPaid("+959340000003", false);
        RecyclerView rows = openAlbum(main, "al1");
        downloadEntry(rows, 0).performClick();
        // the track is fetched and stored first, then not downloaded
        assertTrue(await(() -> Realm.getDefaultInstance().where(RealmTrack.class).equalTo("id", "t1").findFirst() != null));
        // The pause gives a download time to appear, so an empty pending list really means nothing
        // was queued.
        pass(300);
        assertTrue(Downloads.pending().isEmpty());
        assertEquals(TrackStatus.NONE, status("t1"));

        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        downloadEntry(rows, 0).performClick();
        assertTrue(await(() -> Downloads.pending().size() == 1));
        Downloads.complete();
        assertTrue(await(() -> status("t1") == TrackStatus.DOWNLOADED));

        // the file is gone from the phone: played from the album it is skipped, the library offers it again
        assertTrue(new File(main.getFilesDir(), "t1").delete());
        rows.getChildAt(0).performClick();
        // Clicking the first row plays t2, so the track whose file is missing is skipped.
        assertTrue(await(() -> playingNow(main, "t2")));
        RecyclerView downloads = openDownloads(main, 1);
        downloads.getChildAt(0).performClick();
        AlertDialog noFile = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.no_such_file), Shadows.shadowOf(noFile).getMessage().toString());
        assertEquals("t2", playing(main));
        noFile.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's negative button queues the download again: t1 goes back to LOADING with one
        // pending.
        assertTrue(await(() -> status("t1") == TrackStatus.LOADING && Downloads.pending().size() == 1));

        Downloads.fail();
        // A failed download returns the track to NONE instead of leaving it LOADING.
        assertTrue(await(() -> status("t1") == TrackStatus.NONE));
    }

    @Test
    public void aFreeUserCannotDownloadNorPlayDownloadsOffline() throws Exception {
        MainActivity main = signIn("+959340000004");
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView rows = openAlbum(main, "al1");
        assertFalse(main.findViewById(R.id.btn_download_all).isShown());
        // On the free plan the download-all button is hidden and the sheet's entry is disabled;
        // the sheet is dismissed so the next sheet is a new dialog.
        assertFalse(downloadEntry(rows, 0).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();

        // while on a paid plan the track was downloaded; then the plan ended
        paid();
        downloadEntry(rows, 0).performClick();
        assertTrue(await(() -> Downloads.pending().size() == 1));
        Downloads.complete();
        assertTrue(await(() -> status("t1") == TrackStatus.DOWNLOADED));
        account().planCode = "FREE";
        UserManager.getInstance().getUser().subscriptionPlanCode = "FREE";
        // The plan goes back to FREE on both sides, the server record and the saved user.
        UserManager.getInstance().saveUser();

        // without a network the app goes offline, where only a paid plan plays downloads
        PreferencesController.getInstance().setOfflineMode(true);
        // Setting the preference alone is not enough; posting the event lets the app react to the
        // offline switch.
        EventBus.getDefault().post(new EventOfflineModeChanged());
        RecyclerView downloads = openDownloads(main, 1);
        downloads.getChildAt(0).performClick();
        assertEquals(main.getString(R.string.track_only_available_premium), ShadowToast.getTextOfLatestToast());
        // Resetting the toast means the next assertion can only pass on a new toast shown by the
        // play button.
        ShadowToast.reset();
        main.findViewById(R.id.play_stop).performClick();
        assertEquals(main.getString(R.string.track_only_available_premium), ShadowToast.getTextOfLatestToast());
        pass(300);
        // After the pause nothing plays, so both attempts were blocked and not just announced.
        assertEquals(null, playing(main));
    }

    /** Going offline keeps the downloaded part of the queue, and the track playing stays current. */
    @Test
    public void goingOfflineKeepsTheDownloadedTracksWithTheOnePlaying() throws Exception {
        MainActivity main = signInPaid("+959340000005", true);
        RecyclerView rows = openAlbum(main, "al4");
        // Rows 1 and 2 are r02 and r03; r01 stays undownloaded and is the track dropped from the
        // queue offline.
        downloadEntry(rows, 1).performClick();
        downloadEntry(rows, 2).performClick();
        assertTrue(await(() -> Downloads.pending().size() == 2));
        Downloads.complete();
        assertTrue(await(() -> status("r02") == TrackStatus.DOWNLOADED && status("r03") == TrackStatus.DOWNLOADED));
        rows.getChildAt(1).performClick();
        assertTrue(await(() -> playingNow(main, "r02")));

        PreferencesController.getInstance().setOfflineMode(true);
        EventBus.getDefault().post(new EventOfflineModeChanged());
        // Offline, the queue shrinks to the two downloaded tracks, and r02 stays current, so play
        // resumes it.
        assertTrue(await(() -> controller(main).getQueue().size() == 2));
        controller(main).getTransportControls().play();
        assertTrue(await(() -> playingNow(main, "r02")));
    }

    @Test
    public void aDownloadFinishedWhileShuffledLeavesTheAlbumsOrderToComeBackTo() throws Exception {
        MainActivity main = signInPaid("+959340000006", true);
        RecyclerView rows = openAlbum(main, "al4");
        rows.getChildAt(0).performClick();
        assertTrue(await(() -> playingNow(main, "r01")));
        MediaControllerCompat.TransportControls controls = controller(main).getTransportControls();
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        // The shuffle change arrives through the media session later, so the test waits until the
        // controller reports it.
        assertTrue(await(() -> controller(main).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL));
        downloadEntry(rows, 1).performClick();
        assertTrue(await(() -> Downloads.pending().size() == 1));
        Downloads.complete();
        assertTrue(await(() -> status("r02") == TrackStatus.DOWNLOADED));

        // back in the album's order, the next track is the one after the playing one
        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
        assertTrue(await(() -> controller(main).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_NONE));
        // The next id is built from the playing one: "r01" gives 1, plus 1 is 2, so "r02". This
        // checks that album order comes back after shuffle.
        String next = String.format("r%02d", Integer.parseInt(playing(main).substring(1)) + 1);
        controls.skipToNext();
        assertTrue(await(() -> playingNow(main, next)));
    }

    /** The library's list of downloaded tracks, as its "Downloaded" entry opens it, once it shows them. */
    private static RecyclerView openDownloads(MainActivity main, int count) throws InterruptedException {
        LibraryTracksFragment downloaded = LibraryTracksFragment.newInstance(TrackStatus.DOWNLOADED);
        main.openFragment(downloaded, main.getString(R.string.downloaded));
        // The fragment's view is created later, so the wait covers the view, the list showing, and
        // the expected number of rows.
        assertTrue(await(() -> downloaded.getView() != null && downloaded.recyclerView.isShown()
                && downloaded.recyclerView.getChildCount() == count));
        return downloaded.recyclerView;
    }

    private static void downloadAll(MainActivity main) {
        // Download all asks for confirmation first, so the helper also presses the dialog's
        // positive button.
        main.findViewById(R.id.btn_download_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
