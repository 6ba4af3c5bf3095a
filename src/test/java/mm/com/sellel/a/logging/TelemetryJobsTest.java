/*
 * Robolectric tests of the app's telemetry journal: a play or a download leaves a row in Realm's
 * RealmLogJournal table. Stopping each started activity then sends the journal as a gzipped log
 * upload. The started list, filled by lifecycle callbacks registered in boot, is what
 * goToTheBackground stops. journal(), logFiles(), lastLog() and gunzip() read the results from
 * Realm, external storage and the server's store. The default time zone is moved to AFTERNOON
 * before each boot and reset after each test, so written times can be checked against a 24-hour
 * clock.
 */
package mm.com.sellel.a.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.model.realm.RealmLogJournal;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TelemetryJobsTest {

    /** A zone where it is afternoon now, so that a 12-hour clock would write other hours than the real ones. */
    private static final TimeZone AFTERNOON = new SimpleTimeZone((15 - ZonedDateTime.now(ZoneOffset.UTC).getHour()) * 3_600_000, "afternoon");

    /**
     * Holds activities between onStart and onStop, kept up to date by the callbacks registered in
     * boot and read by goToTheBackground.
     */
    private final List<Activity> started = new ArrayList<>();

    @Before
    public void boot() throws Exception {
        // Set before boot, so the app sees the afternoon zone. With the UTC hour at 9 the offset
        // is (15 - 9) h = +6 h, and at 20 it is -5 h; either way the local time is 15:00.
        TimeZone.setDefault(AFTERNOON);
        Application app = (Application) Host.boot();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity a) { started.add(a); }
            @Override public void onActivityStopped(Activity a) { started.remove(a); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /**
     * A play reaches the Facebook, Firebase and database loggers (a STREAMING line in the
     * Realm journal); going to the background gzips and uploads the journal, which is then deleted.
     */
    @Test
    public void playIsJournalledAndTheJournalIsUploadedOnGoingToTheBackground() throws Exception {
        Activity main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        // The server's play count for t1 before the play, compared at the end of the test.
        int plays = Host.server().store().plays("t1");
        Host.openLink(main, "sellel://player/t1");
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(main);
        // getPlaybackState is null until the session has a state, hence the null check before
        // reading it; the wait lasts up to 5000 ms.
        Host.runUntil(() -> controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 5000);
        controller.getTransportControls().pause();
        Host.runUntil(() -> controller.getPlaybackState().getState() != PlaybackStateCompat.STATE_PLAYING, 3000);
        // Waits up to 5000 ms for a journal row to exist.
        Host.runUntil(() -> journal() != null, 5000);

        assertTrue(journal().toString(), journal().toString().contains("STREAMING"));
        assertTrue(ShadowLog.getLogsForTag("FacebookEventLogger").stream().anyMatch(l -> l.msg.startsWith("stream_song") && l.msg.contains("id=t1")));
        assertTrue(FirebaseAnalytics.getInstance(main).getLoggedEvents().stream().anyMatch(e -> e.params.toString().contains("t1")));

        // Files on storage before the upload; finding the same set afterwards shows that the files
        // written for this upload were removed.
        Set<String> before = logFiles();
        goToTheBackground();
        // The uploaded journal is deleted from Realm, so a missing row marks the end of the
        // upload.
        Host.runUntil(() -> journal() == null, 5000);
        assertNull(journal());
        Store.Upload log = lastLog();
        assertNotNull(log);
        String text = gunzip(log.bytes);
        assertTrue(text, text.contains("|t1|") && text.contains("ENDLOG|"));
        // the journal's, the play's and the closing time are the time now, on a 24-hour clock
        Matcher time = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d [-+]\\d{4}").matcher(text);
        for (int n = 0; n < 3; n++) {
            // With AFTERNOON in force, a 12-hour clock would write 03 for 15, which is twelve
            // hours off and far past the 120_000 ms (two minutes) allowed. Each of the three times
            // must be found and fall within that window.
            assertTrue(text, time.find() && Math.abs(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH)
                    .parse(time.group()).getTime() - System.currentTimeMillis()) < 120_000);
        }
        // The server now counts one more play of t1 than before the play.
        assertEquals(plays + 1, Host.server().store().plays("t1"));
        assertEquals(before, logFiles());
    }

    /**
     * A download is journalled too (DOWNLOAD); going to the background without a network sends
     * nothing, and an upload the server refuses (the session expired) keeps the journal for later.
     */
    @Test
    public void downloadIsJournalledAndTheJournalStaysWhenItCantBeSent() throws Exception {
        Activity main = Ui.signInPaid(Ui.freshNumber(Ui.NOT_MPT));
        RecyclerView rows = Ui.openLink(main, "sellel://playlist/pl1", PlaylistFragment.class).findViewById(R.id.rv_items);
        // Row 1's more button opens a dialog, whose download entry is tapped next.
        Ui.tap(Ui.row(rows, 1).findViewById(R.id.iv_more));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_download));
        Host.runUntil(() -> journal() != null, 5000);
        assertTrue(journal().toString(), journal().toString().contains("DOWNLOAD"));
        // Upload count before the attempts; it must not grow.
        int uploads = Host.server().store().uploads().size();

        // With no network, going to the background leaves the journal in place.
        Host.setNetwork(null);
        goToTheBackground();
        assertNotNull(journal());
        Host.setNetwork(ConnectivityManager.TYPE_WIFI);
        // Expired tokens make the server refuse this member's next upload.
        Host.server().store().expireTokens(Ui.account().memberId);
        Set<String> before = logFiles();
        // Starting main again, with Wi-Fi back and the tokens expired, leads to the
        // session-expired dialog checked below.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        // the refused upload's files go when its answer comes, which may be after the dialog
        Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && before.equals(logFiles()), 5000);
        assertEquals(main.getString(R.string.session_expired), Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertNotNull(journal());
        assertEquals(uploads, Host.server().store().uploads().size());
        assertEquals(before, logFiles());
    }

    @After
    public void zone() {
        // Passing null restores the JVM's original default zone, so AFTERNOON does not outlive
        // this test.
        TimeZone.setDefault(null);
    }

    private void goToTheBackground() {
        // The list is copied first because callActivityOnStop runs onActivityStopped, which
        // removes from started. Removing while iterating the live list would throw
        // ConcurrentModificationException.
        for (Activity a : new ArrayList<>(started)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
        }
    }

    /** The journal files LogSender wrote (and gzipped) on the phone's storage (an earlier run's included). */
    private static Set<String> logFiles() {
        String[] files = Environment.getExternalStorageDirectory().list((dir, name) -> name.endsWith(".log") || name.endsWith(".gz"));
        // File.list returns null when the directory can't be read, which gives an empty set here.
        return new HashSet<>(Arrays.asList(files == null ? new String[0] : files));
    }

    private static RealmLogJournal journal() {
        // The first journal row, or null when there is none; runUntil polls it as its stop
        // condition.
        return Realm.getDefaultInstance().where(RealmLogJournal.class).findFirst();
    }

    private static Store.Upload lastLog() {
        // Keeps the last upload of kind "log" in the store's order, or null if there is none.
        Store.Upload last = null;
        for (Store.Upload u : Host.server().store().uploads()) {
            if (u.kind.equals("log")) {
                last = u;
            }
        }
        return last;
    }

    private static String gunzip(byte[] bytes) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
