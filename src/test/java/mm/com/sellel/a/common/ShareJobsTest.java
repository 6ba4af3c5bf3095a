/*
 * Opens album, artist, playlist and track pages from app links, triggers sharing, and checks two
 * things. First, the sent intent carries a link whose Base64 tail decodes to "type=…&id=…".
 * Second, the Facebook event logger recorded the share with the chosen app's package and the
 * item's names. Host.chooseShareTarget acts as the person choosing an app, or none, in the system
 * share sheet, and returns the intent that was sent. The helper carried decodes the link and
 * logged finds the matching log line.
 */
package mm.com.sellel.a.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

/** The share text the app builds, and ShareBroadcastReceiver logging the app the person chose. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareJobsTest {
    /**
     * A share target used as the app the person picks; its package name is what the log records as
     * ShareMethod.
     */
    private static final ComponentName CHAT = new ComponentName("com.example.chat", "com.example.chat.Share");

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** The "type=...&id=..." the share link carries, Base64 after the link's prefix. */
    private static String carried(Intent shared) {
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        String prefix = "https://share.example/snshare/?es=";
        // Failing here prints the whole text, so a wrong prefix shows what was actually sent.
        assertTrue(text, text.startsWith(prefix));
        // The part after the prefix is decoded as Base64 and read as UTF-8, for example giving
        // "type=album&id=al1".
        return new String(Base64.decode(text.substring(prefix.length()), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The last share event the app logged (its Facebook logger writes each one to the log too). */
    private static String logged(String event) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookEventLogger")) {
            // The trailing space makes an event name match only as a whole word, so "share_album"
            // cannot match a longer event name. The loop keeps going, so the newest match wins,
            // and null comes back if there is none.
            if (item.msg.startsWith(event + " ")) {
                found = item.msg;
            }
        }
        return found;
    }

    @Test
    public void sharingAnAlbumSendsItsLinkAndLogsTheChosenApp() throws Exception {
        Activity main = Host.signInWithPhone("+959100000028");
        View album = Ui.openLink(main, "sellel://album/al1", AlbumFragment.class);
        // Waiting for the album's details to load makes sure the share uses the album's real name
        // and artist.
        Ui.waitText(album, "2 tracks (Stand-in Records)");
        Ui.tap(album.findViewById(R.id.btn_share));
        Intent shared = Host.chooseShareTarget(CHAT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("type=album&id=al1", carried(shared));
        String log = logged("share_album");
        assertTrue(log, log.contains("ShareMethod=com.example.chat"));
        assertTrue(log, log.contains("album_name=နံနက်ခင်း သီချင်းများ"));
        assertTrue(log, log.contains("artist_name=သီရိ"));
    }

    /** A track (from its action sheet), an artist and a playlist each carry their own names; a sheet that names no app logs an empty method. */
    @Test
    public void tracksArtistsAndPlaylistsShareWithTheirOwnNames() throws Exception {
        Activity main = Host.signInWithPhone("+959100000128");
        RecyclerView rows = Ui.openLink(main, "sellel://album/al2", AlbumFragment.class).findViewById(R.id.rv_items);
        Ui.waitRows(rows, 2);
        // Position 1 is the album's second track, whose more button opens the action sheet with
        // the share entry.
        Ui.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more));
        // The sheet just opened is the newest dialog, so its share entry can be looked up here.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Ui.tap(sheet.findViewById(R.id.tv_share));
        assertEquals("type=track&id=t4", carried(Host.chooseShareTarget(CHAT)));
        String log = logged("share_track");
        assertTrue(log, log.contains("ShareMethod=com.example.chat"));
        assertTrue(log, log.contains("track_name=မိုးကြိုး") && log.contains("album_name=မိုး") && log.contains("artist_name=ရွှေခေါင်းလောင်း"));

        View artist = Ui.openLink(main, "sellel://artist/ar3", ArtistFragment.class);
        Ui.waitText(artist, "ရန်ကုန် ဆိုင်း");
        Ui.tap(artist.findViewById(R.id.btn_share));
        // With a null target no app is chosen, so ShareMethod is logged empty. The regex checks
        // that a comma or closing brace comes right after the equals sign.
        assertEquals("type=artist&id=ar3", carried(Host.chooseShareTarget(null)));
        log = logged("share_artist");
        assertTrue(log, log.matches(".*ShareMethod=[,}].*") && log.contains("artist_name=ရန်ကုန် ဆိုင်း"));

        Ui.waitText(Ui.openLink(main, "sellel://playlist/pl2", PlaylistFragment.class), "Rainy Day");
        // A playlist is shared from the toolbar menu's share action, not from a button on the
        // page.
        Ui.menu(main, R.id.action_share);
        assertEquals("type=playlist&id=pl2", carried(Host.chooseShareTarget(CHAT)));
        log = logged("share_playlist");
        assertTrue(log, log.contains("playlist_name=Rainy Day") && log.contains("id=pl2"));
    }
}
