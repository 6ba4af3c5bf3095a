/*
 * Checks the Video tab on the home screen from start to end. The test waits for the tab, taps it
 * and taps a video by its title, then takes the started FullscreenVideoPlayerActivity from
 * Host.next(). It checks the player's title and the embed address its WebView loaded, lets 12
 * seconds pass on the clock and closes the player. Finally it reads the logged "play_video" event
 * and checks its id, title and time played.
 */
package mm.com.sellel.a.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.video.video_player.FullscreenVideoPlayerActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Home's Video tab lists the videos; one plays full screen (its embed page) and the time shown is logged on close. */
    @Test
    public void videoFromTheHomeMenuPlaysFullScreenAndIsLogged() throws Exception {
        Activity main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        // Waits until the tab both exists and is shown, with a limit of 5000, so the tap below
        // lands on a visible view.
        Host.runUntil(() -> main.findViewById(R.id.tab_video) != null && main.findViewById(R.id.tab_video).isShown(), 5000);
        tap(main, R.id.tab_video);
        // Empties the queue of started activities so that Host.next() below yields what the video
        // tap starts, not an activity the sign-in flow started earlier.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main.getWindow().getDecorView(), "Sunrise (video)");

        FullscreenVideoPlayerActivity player = (FullscreenVideoPlayerActivity) Host.next();
        assertEquals("Sunrise (video)", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Shadows.shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("https://www.youtube.com/embed/standin0001?"));
        // Moves the clock 12 s forward so the time the player measures between opening and closing
        // is at least 12000 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(12));
        tap(player, R.id.btn_close);
        assertTrue(player.isFinishing());
        // Pauses the finishing player by hand, so any work it does on pause has run before the
        // logged events are read.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);

        // Keeps the last matching event, so if several were logged the latest is checked; if none
        // was logged, played stays null and the first assertion below throws a
        // NullPointerException.
        FirebaseAnalytics.Event played = null;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getInstance(main).getLoggedEvents()) {
            if (e.name.equals("play_video")) {
                played = e;
            }
        }
        assertEquals("standin0001", played.params.getString("id"));
        assertEquals("Sunrise (video)", played.params.getString("video_title"));
        // Uses >= rather than equality because other clock steps during the test can add to the
        // 12000 ms.
        assertTrue(played.params.getInt("duration_played") >= 12000);
    }
}
