/*
 * Tests LyricView in two ways. Two end-to-end tests sign in, play an album's first track and open
 * its lyrics from the player's menu. One checks that timed lyrics move the highlight as playback
 * goes on; the other checks that plain lyrics list every line with nothing highlighted. A third
 * test gives LRC text straight to a new view and checks which line is highlighted at set times.
 * The helpers read the view's private lines field by reflection and collect the text it draws on a
 * canvas.
 */
package mm.com.sellel.a.ui.view;

import static mm.com.sellel.a.Ui.await;
import static mm.com.sellel.a.Ui.openAlbum;
import static mm.com.sellel.a.Ui.openPlayer;
import static mm.com.sellel.a.Ui.pass;
import static mm.com.sellel.a.Ui.playing;
import static mm.com.sellel.a.Ui.signIn;
import static mm.com.sellel.a.Ui.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LyricsJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Plays the album's first track and opens its lyrics from the player's menu. */
    private static LyricView openLyrics(String phone, String albumId) throws Exception {
        MainActivity main = signIn(phone);
        openAlbum(main, albumId).getChildAt(0).performClick();
        // Playback must actually be running before the player opens, so the lyrics have a playing
        // track to follow.
        assertTrue(await(() -> playing(main) != null && state(main) == PlaybackStateCompat.STATE_PLAYING));
        PlayerActivity player = openPlayer(main);
        // Clicks the lyrics entry only once it is visible in the toolbar menu.
        assertTrue(await(() -> ((androidx.appcompat.widget.Toolbar) player.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_lyrics).isVisible()));
        Shadows.shadowOf(player).clickMenuItem(R.id.action_lyrics);
        // A one-element array lets the lambda store the view it finds, since a lambda may only
        // capture effectively final locals.
        LyricView[] view = new LyricView[1];
        // Waits until the view exists and holds at least one line, which means the lyrics have
        // loaded.
        assertTrue(await(() -> (view[0] = player.findViewById(R.id.lyric_view)) != null && !lines(view[0]).isEmpty()));
        return view[0];
    }

    /** The lyrics the view holds, in the order it shows them. */
    private static List<String> lines(LyricView view) {
        // Reads the private field named "lines" by reflection, so renaming that field breaks this
        // helper.
        return ReflectionHelpers.getField(view, "lines");
    }

    /** The rows the view draws (here only synced lyrics: the host's plain fonts have no height). */
    private static List<String> shown(LyricView view) {
        // Draws on a plain Canvas; its Robolectric shadow records each drawText call, so the
        // history lists the rows in the order they were drawn.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas drawn = Shadows.shadowOf(canvas);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            rows.add(drawn.getDrawnTextEvent(i).text);
        }
        return rows;
    }

    @Test
    public void timedLyricsFollowThePlayingTrack() throws Exception {
        LyricView lyrics = openLyrics("+959330000001", "al1");
        // Right after opening, the first line is highlighted; after 1200 more of playback the
        // highlight must move to the next line, while the first line is still among the drawn
        // rows.
        assertEquals("Sunrise over the river", lyrics.getHighlightedLine());
        pass(1200);
        assertTrue(await(() -> "The day begins again".equals(lyrics.getHighlightedLine())));
        assertTrue(shown(lyrics).contains("Sunrise over the river"));
    }

    @Test
    public void plainLyricsShowEveryLineWithNoneHighlighted() throws Exception {
        LyricView lyrics = openLyrics("+959330000002", "al2");
        // Both lines come back in file order, and time passing never highlights any of them.
        assertEquals(List.of("The first rain falls", "On the tin roofs of the town"), lines(lyrics));
        pass(1200);
        assertNull(lyrics.getHighlightedLine());
    }

    @Test
    public void timeTagsPlaceEachLineAndUntimedLyricsReadAsPlainText() {
        LyricView view = new LyricView(RuntimeEnvironment.getApplication());
        // The [ar:…] tag gives no line. The two tags on "twice" make two entries, at 1000 and
        // 3250, and "second" falls between them, so the order is twice, second, twice. At 500 no
        // line has started yet, so nothing is highlighted. At exactly 1000 and 3250 "twice" is
        // highlighted, which shows a line starts at its own time. At 2600 "second" is highlighted.
        view.setLyrics(lrc("[ar:Somebody]\n[00:02.5]second\n[00:01.00][00:03.250]twice\n"), true);
        view.setCurrentTimeMillis(500);
        assertNull(view.getHighlightedLine());
        view.setCurrentTimeMillis(1000);
        assertEquals("twice", view.getHighlightedLine());
        view.setCurrentTimeMillis(2600);
        assertEquals("second", view.getHighlightedLine());
        view.setCurrentTimeMillis(3250);
        assertEquals("twice", view.getHighlightedLine());

        // marked as LRC but without any time tag: shown as it is, nothing highlighted
        view.setLyrics(lrc("just words\n"), true);
        view.setCurrentTimeMillis(1000);
        assertNull(view.getHighlightedLine());
    }

    /**
     * setLyrics reads a stream, so the text is given as UTF-8 bytes.
     */
    private static ByteArrayInputStream lrc(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
