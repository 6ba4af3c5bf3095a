/*
 * Robolectric tests cover one playlist screen: a public playlist's tracks, followers, following
 * and playback, and an own playlist's privacy switch, renaming, sharing, removal and downloads.
 * Each test signs in a number of its own, opens the playlist by link or creates one with
 * Ui.openOwnPlaylist, then taps views and checks up to three places: the text on screen, the host
 * server's store, and the Realm copy on the phone read through stored and downloaded. Checks on
 * the store and on Realm are polled with Host.runUntil because both change only after network
 * calls. Menu items are looked up through ShadowDialog.getLatestDialog, so each menu must be
 * opened right before its item is tapped.
 */
package mm.com.sellel.a.screens.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import standin.server.Store;

/** Jobs 22 (playlist, public and own), 25 (rename, privacy, remove reach server and phone) and 29 on a playlist. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaylistJobsTest {

    /**
     * Runs before each test, ahead of any sign-in.
     */
    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /**
     * Looks up the phone's Realm copy of a playlist by playlistID; findFirst gives null once it is
     * gone, which the removal test waits for.
     */
    static RealmPlaylist stored(String id) {
        return Realm.getDefaultInstance().where(RealmPlaylist.class).equalTo("playlistID", id).findFirst();
    }

    /** A public playlist: its tracks and followers; following counts one more and shows again on reopening; play all and shuffle. */
    @Test
    public void publicPlaylistShowsTracksFollowersAndPlays() throws Exception {
        Activity main = Host.signInWithPhone("+959100000022");
        // Created before any tap so that the play-all below can be read back from it with last().
        Ui.Played played = new Ui.Played();
        View playlist = Ui.openLink(main, "sellel://playlist/pl1", PlaylistFragment.class);
        Ui.waitText(playlist, "3 tracks");
        Ui.waitText(playlist, "12 followers");
        Ui.waitRows(playlist.findViewById(R.id.rv_items), 3);
        View follow = playlist.findViewById(R.id.btn_follow);
        // Tapping before the button is enabled would do nothing, so the test waits for it first.
        Host.runUntil(follow::isEnabled, 3000);
        Ui.tap(follow);
        // The count must rise by exactly one, from 12 to 13.
        Ui.waitText(playlist, "13 followers");
        assertTrue(follow.isSelected());
        // The server stores a follow as type and id joined by a slash, the same form
        // ProfileJobsTest writes directly.
        assertTrue(Host.server().store().findAccount("MSISDN", "959100000022").follows.contains("PLAYLIST/pl1"));

        // Play all must hand the whole playlist (pl1 with its 3 tracks) to playback, and the
        // session must then reach the playing state.
        Ui.tap(playlist.findViewById(R.id.play_stop));
        assertEquals("pl1", played.last().getId());
        assertEquals(3, played.last().getTracks().size());
        MediaControllerCompat player = MediaControllerCompat.getMediaController(main);
        assertTrue(Host.runUntil(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 3000));
        Ui.tap(playlist.findViewById(R.id.shuffle));
        assertTrue(Host.runUntil(() -> player.getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL, 3000));

        // Leaving for the library tab and opening the link again shows the follow is loaded anew
        // and not only kept on the old view.
        Ui.tap(main, R.id.tab_library);
        View again = Ui.openLink(main, "sellel://playlist/pl1", PlaylistFragment.class).findViewById(R.id.btn_follow);
        assertTrue(Host.runUntil(() -> again.isEnabled() && again.isSelected(), 3000));
    }

    /** Going public, a new name and removal each reach the server and the phone. */
    @Test
    public void ownPlaylistGoesPublicIsRenamedAndRemoved() throws Exception {
        Activity main = Host.signInWithPhone("+959100000025");
        // Eleven track ids are one above the 10 the app needs before a playlist may go public, so
        // the switch here must succeed.
        String id = Ui.openOwnPlaylist(main, "Long Road", "r01,r02,r03,r04,r05,r06,r07,r08,r09,r10,r11");
        View playlist = Ui.shown(main, PlaylistFragment.class).getView();
        Ui.waitText(playlist, "11 tracks");
        assertEquals(11, ((RecyclerView) playlist.findViewById(R.id.rv_items)).getAdapter().getItemCount());
        Ui.waitText(playlist, "Private");
        CompoundButton publicSwitch = playlist.findViewById(R.id.switchCompat);
        assertTrue(publicSwitch.isEnabled());
        Ui.tap(publicSwitch);
        // The server keeps shared as a boolean while Realm keeps it as the string "Y", so each
        // side is checked in its own form.
        assertTrue(Host.runUntil(() -> Host.server().store().playlist(id).shared, 3000));
        assertTrue(Host.runUntil(() -> "Y".equals(stored(id).getShared()), 3000));
        assertTrue(publicSwitch.isChecked());
        // A playlist that has just gone public shows 0 followers.
        Ui.waitText(playlist, "0 followers");

        Ui.menu(main, R.id.action_more);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rename));
        // Ui.enter types into the rename dialog; the new name must reach the server, then Realm,
        // then the screen.
        Ui.enter("Longer Road");
        assertTrue(Host.runUntil(() -> "Longer Road".equals(Host.server().store().playlist(id).name), 3000));
        assertTrue(Host.runUntil(() -> "Longer Road".equals(stored(id).getName()), 3000));
        Ui.waitText(playlist, "Longer Road");

        Ui.menu(main, R.id.action_more);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share));
        android.content.Intent shared = Host.chooseShareTarget(null);
        // Only the start of the shared text is checked, since the rest of it is not fixed by this
        // test.
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("https://share.example/snshare/?es="));

        Ui.menu(main, R.id.action_more);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove));
        // The removal asks first; only the positive button of the confirmation dialog deletes the
        // playlist.
        Ui.tap(((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        Ui.shown(main, LibraryFragment.class);
        // The server entry is already gone once the library is shown, while the Realm copy may go
        // later and is polled.
        assertNull(Host.server().store().playlist(id));
        assertTrue(Host.runUntil(() -> stored(id) == null, 3000));
    }

    /**
     * With fewer than 10 tracks the switch flips back with the app's note and nothing is sent; a
     * name under 3 characters can't be saved.
     */
    @Test
    public void aSmallPlaylistStaysPrivateAndAShortNameIsRefused() throws Exception {
        Activity main = Host.signInWithPhone("+959100000122");
        // Three tracks are below the required 10, so going public must be refused.
        String id = Ui.openOwnPlaylist(main, "Short", "t1,t3,t5");
        View playlist = Ui.shown(main, PlaylistFragment.class).getView();
        CompoundButton publicSwitch = playlist.findViewById(R.id.switchCompat);
        Ui.waitText(playlist, "Private");
        Ui.tap(publicSwitch);
        // The switch is back off right after the tap and the app's note is shown as a toast.
        assertFalse(publicSwitch.isChecked());
        assertEquals(main.getString(R.string.only_playlist_with_10_tracks), Ui.toast());
        // The condition never holds, so this only lets 500 ms pass; a request sent by mistake
        // would have reached the server before the next check.
        Host.runUntil(() -> false, 500);
        assertFalse(Host.server().store().playlist(id).shared);

        Ui.menu(main, R.id.action_more);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rename));
        com.afollestad.materialdialogs.MaterialDialog rename = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        // Two characters is one under the three a name needs, so the positive button must stay
        // disabled.
        rename.getInputEditText().setText("ab");
        assertFalse(rename.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).isEnabled());
        rename.dismiss();
        // The dialog is dismissed without saving, so the server keeps the first name.
        assertEquals("Short", Host.server().store().playlist(id).name);
    }

    /** An own playlist: on a paid plan its tracks are downloaded with "download all"; "remove downloaded" takes them off the phone. */
    @Test
    public void removeDownloadedTakesTheOwnPlaylistsDownloadsOffThePhone() throws Exception {
        Activity main = Ui.signInPaid("+959100000222");
        // Writing to external storage is granted before downloading, so no permission request gets
        // in the way.
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.openOwnPlaylist(main, "Offline", "t1,t3");
        View playlist = Ui.shown(main, PlaylistFragment.class).getView();
        Ui.tap(playlist.findViewById(R.id.btn_download_all));
        // Download all asks for confirmation before it queues anything.
        Ui.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Waits for one pending download per track, t1 and t3, before host.Downloads.complete
        // finishes them all.
        Host.runUntil(() -> host.Downloads.pending().size() == 2, 3000);
        host.Downloads.complete();
        assertTrue(Host.runUntil(() -> downloaded("t1") && downloaded("t3"), 3000));

        Ui.menu(main, R.id.action_more);
        // Remove downloaded also asks for confirmation; afterwards both tracks must leave the
        // downloaded status in Realm.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_all_tracks));
        Ui.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Host.runUntil(() -> !downloaded("t1") && !downloaded("t3"), 3000));
        // A file named after the track id under the app's files folder must be gone as well.
        assertFalse(new java.io.File(main.getFilesDir(), "t1").exists());
    }

    /**
     * Reads the track's Realm row by id and compares its status with DOWNLOADED.
     */
    private static boolean downloaded(String track) {
        return Realm.getDefaultInstance().where(mm.com.sellel.a.model.realm.RealmTrack.class).equalTo("id", track).findFirst()
                .getStatus() == mm.com.sellel.a.common.utils.TrackStatus.DOWNLOADED;
    }
}
