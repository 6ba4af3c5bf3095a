/*
 * Robolectric tests of playback as a user drives it. Each test boots the app, signs in its own
 * number and starts tracks by tapping rows of album al1 or of search results. Results are checked
 * on the media session through Ui helpers such as controller, playing, playingNow and state, with
 * await polling a condition and pass letting time run. The tests rely on a 2-second full audio and
 * a 1-second preview, so pass(2100) carries a track past its end. Covered are queue building and
 * counting, transport controls, audio focus, previews past the free full tracks, next-page
 * loading, and the player notification with its media buttons.
 */
package mm.com.sellel.a.player;

import static mm.com.sellel.a.Ui.account;
import static mm.com.sellel.a.Ui.await;
import static mm.com.sellel.a.Ui.controller;
import static mm.com.sellel.a.Ui.name;
import static mm.com.sellel.a.Ui.openAlbum;
import static mm.com.sellel.a.Ui.pass;
import static mm.com.sellel.a.Ui.playing;
import static mm.com.sellel.a.Ui.playingNow;
import static mm.com.sellel.a.Ui.scrollTo;
import static mm.com.sellel.a.Ui.searchResults;
import static mm.com.sellel.a.Ui.signIn;
import static mm.com.sellel.a.Ui.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaybackJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    @Test
    public void aTrackTappedInAListPlaysItsQueueInFullAndTheFullPlayIsCounted() throws Exception {
        MainActivity main = signIn("+959300000001");
        // The first row of album al1 starts t1, with the album's tracks as the queue.
        openAlbum(main, "al1").getChildAt(0).performClick();

        assertTrue(await(() -> playingNow(main, "t1")));
        List<MediaSessionCompat.QueueItem> queue = controller(main).getQueue();
        assertEquals(2, queue.size());
        assertEquals("t2", queue.get(1).getDescription().getMediaId());
        // The queued item carries its album's id in its description extras.
        assertEquals("al1", queue.get(1).getDescription().getExtras().getString("METADATA_ALBUM_ID"));
        // the full audio (2 s), not the 1-s preview
        pass(1500);
        // At 1.5 s t1 is still playing, so this is the 2-s audio; a 1-s preview would already have
        // ended.
        assertEquals("t1", playing(main));
        // 1.5 + 0.6 = 2.1 s passes t1's end, so the queue moves on to t2.
        pass(600);
        assertTrue(await(() -> "t2".equals(playing(main))));
        // The server account and UserManager's local user both show the count of 2.
        assertEquals(2, account().streamingFullTrackCount);
        assertEquals(2, UserManager.getInstance().getUser().streamingFullTrackCount);
    }

    @Test
    public void theControlsSkipSeekRepeatAndShuffleAndAnEmptyListKeepsTheQueue() throws Exception {
        MainActivity main = signIn("+959300000002");
        RecyclerView rows = openAlbum(main, "al1");
        MediaControllerCompat.TransportControls controls = controller(main).getTransportControls();

        // skipped at once, before the first track's cover came: the cover, when it comes, stays with its track
        List<String> shown = new ArrayList<>();
        // Records the media id of each metadata the session publishes, in order.
        controller(main).registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                shown.add(metadata.getDescription().getMediaId());
            }
        });
        rows.getChildAt(0).performClick();
        // Skips right after the tap, before t1's cover could arrive.
        controls.skipToNext();
        assertTrue(await(() -> "t2".equals(playing(main))));
        // A condition that is never true simply runs the app for 500 ms.
        Host.runUntil(() -> false, 500);
        assertEquals("t2", playing(main));
        // From the first t2 entry on, no t1 metadata may follow; a late cover applied to t1's
        // metadata would show up as t1 here.
        assertFalse(shown.subList(shown.indexOf("t2"), shown.size()).contains("t1"));
        controls.skipToPrevious();
        assertTrue(await(() -> playingNow(main, "t1")));
        // Seeks within the 2-s track; await polls until the reported position reaches it.
        controls.seekTo(1500);
        assertTrue(await(() -> controller(main).getPlaybackState().getPosition() >= 1500));

        // the same list tapped again only jumps within the queue
        rows.getChildAt(1).performClick();
        assertTrue(await(() -> playingNow(main, "t2")));
        // Active item 1 is the queue's second entry, so the tap moved within the existing queue.
        assertEquals(1, controller(main).getPlaybackState().getActiveQueueItemId());

        // repeat mode 2 plays the track again (the screen shows it as "repeat one")
        controls.setRepeatMode(2);
        assertTrue(await(() -> controller(main).getRepeatMode() == 2));
        // 2.1 s passes t2's end; a position under 1000 ms afterwards shows that t2 began again
        // rather than just continuing.
        pass(2100);
        assertTrue(await(() -> playingNow(main, "t2") && controller(main).getPlaybackState().getPosition() < 1000));
        // repeat mode 1 goes round the queue
        controls.setRepeatMode(1);
        // In mode 1, playback wraps from the end of t2, the last item, back to t1.
        pass(2100);
        assertTrue(await(() -> playingNow(main, "t1")));

        controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        assertTrue(await(() -> controller(main).getShuffleMode() == PlaybackStateCompat.SHUFFLE_MODE_ALL));
        assertEquals("t1", playing(main));
        // Turning shuffle on leaves the current track at queue item 0.
        assertEquals(0, controller(main).getPlaybackState().getActiveQueueItemId());
        controls.skipToNext();
        assertTrue(await(() -> "t2".equals(playing(main))));

        // a list with no tracks changes nothing
        EventBus.getDefault().post(new PlayMedia(new ArrayList<>(), 0, "empty", "test"));
        // Gives the empty PlayMedia 200 ms to be handled; the queue size of 2 and t2 still playing
        // show it was ignored.
        pass(200);
        assertEquals(2, controller(main).getQueue().size());
        assertEquals("t2", playing(main));
    }

    @Test
    public void aPausedTrackPlaysAgainOnlyWithTheAudioFocus() throws Exception {
        MainActivity main = signIn("+959300000006");
        openAlbum(main, "al1").getChildAt(0).performClick();
        assertTrue(await(() -> playingNow(main, "t1")));
        MediaControllerCompat.TransportControls controls = controller(main).getTransportControls();
        controls.pause();
        assertTrue(await(() -> state(main) == PlaybackStateCompat.STATE_PAUSED));

        // while another app holds the audio, play leaves the track paused; once it is let go, play resumes it
        ShadowAudioManager audio = Shadows.shadowOf((AudioManager) main.getSystemService(Context.AUDIO_SERVICE));
        // Only the next focus request is refused, so the second play below gets the focus.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        controls.play();
        pass(500);
        // Half a second later, the refused play has not started playback.
        assertNotEquals(PlaybackStateCompat.STATE_PLAYING, state(main));
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        controls.play();
        assertTrue(await(() -> playingNow(main, "t1")));
        // unplugged headphones pause it
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(await(() -> state(main) == PlaybackStateCompat.STATE_PAUSED));
    }

    @Test
    public void pastTheFreeFullTracksOnlyPreviewsPlayUncountedAndSeeksStopAt30s() throws Exception {
        // This account is past its free full tracks, so each track plays as a 1-s preview.
        MainActivity main = signIn("+959300000003");
        RecyclerView rows = openAlbum(main, "al1");
        rows.getChildAt(0).performClick();
        assertTrue(await(() -> playingNow(main, "t1")));
        // A 1-s preview ends well within 2.1 s, so playback moves to t2.
        pass(2100);
        assertTrue(await(() -> playingNow(main, "t2")));
        pass(2100);
        rows.getChildAt(0).performClick();
        // Tapping the first row again restarts t1 from under 1 s.
        assertTrue(await(() -> playingNow(main, "t1") && controller(main).getPlaybackState().getPosition() < 1000));
        pass(2100);
        assertTrue(await(() -> playingNow(main, "t2")));
        // No full plays are counted on either the server or the local side.
        assertEquals(0, account().streamingFullTrackCount);
        assertEquals(0, UserManager.getInstance().getUser().streamingFullTrackCount);

        // the preview: seeks past 30 s are refused, others go through; it ends after its second
        controller(main).getTransportControls().seekTo(31_000);
        pass(300);
        // 31 000 ms is past 30 s, so the seek is refused and the position stays under 1 s.
        assertTrue(controller(main).getPlaybackState().getPosition() < 1000);
        controller(main).getTransportControls().seekTo(500);
        assertTrue(await(() -> controller(main).getPlaybackState().getPosition() >= 500));
        // 500 + 700 = 1200 ms passes the preview's 1-s end, so playback stops.
        pass(700);
        assertNotEquals(PlaybackStateCompat.STATE_PLAYING, state(main));
        assertEquals(0, account().streamingFullTrackCount);
    }

    @Test
    public void theNextPageOfTheListLoadsAtTheEndOfTheQueue() throws Exception {
        MainActivity main = signIn("+959300000004");
        // Searches for "n"; name gives the row label for a track id.
        RecyclerView results = searchResults(main, "n");
        String last = name("t5");
        scrollTo(results, last).performClick();
        assertTrue(await(() -> "t5".equals(playing(main))));
        // Five items: the list as loaded so far.
        assertEquals(5, controller(main).getQueue().size());

        controller(main).getTransportControls().skipToNext();
        assertTrue(await(() -> "t6".equals(playing(main))));
        // Skipping past the last item loads the next page and appends it, so t6 lands at index 5,
        // right after the first five.
        assertTrue(controller(main).getQueue().size() > 5);
        assertEquals("t6", controller(main).getQueue().get(5).getDescription().getMediaId());
    }

    @Test
    public void theNotificationShowsThePlayingTrackAndTheMediaButtonsDriveIt() throws Exception {
        MainActivity main = signIn("+959300000005");
        openAlbum(main, "al1").getChildAt(0).performClick();
        assertTrue(await(() -> playingNow(main, "t1")));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The player's notification, fetched by its id 412.
        Notification shown = Shadows.shadowOf(manager).getNotification(412);
        assertEquals(name("t1"), shown.extras.getString(Notification.EXTRA_TITLE));
        // The ongoing flag is set while playing and cleared once paused, as checked below.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // the first track: play/pause and next
        assertEquals(2, shown.actions.length);
        // The second action's PendingIntent targets PlaybackService with a media-next key event.
        Intent next = Shadows.shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        assertEquals(PlaybackService.class.getName(), next.getComponent().getClassName());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, ((KeyEvent) next.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());

        // a headset's pause key, then its next key
        main.sendBroadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertTrue(await(() -> state(main) == PlaybackStateCompat.STATE_PAUSED));
        shown = Shadows.shadowOf(manager).getNotification(412);
        assertEquals(0, shown.flags & Notification.FLAG_ONGOING_EVENT);
        main.sendBroadcast(mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT));
        assertTrue(await(() -> "t2".equals(playing(main))));
    }

    /**
     * Builds a media-button broadcast like a headset's, limited to the app's package and carrying
     * a key-down event for the given key code.
     */
    private static Intent mediaButton(int keyCode) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage("mm.com.sellel.a")
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }
}
