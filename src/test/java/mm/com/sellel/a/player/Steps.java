package mm.com.sellel.a.player;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;
import standin.server.Store;

/** What a listener does in the playback tests: sign in, open a list, tap, wait, drag. */
public final class Steps {
    private Steps() {
    }

    public static MainActivity signIn(String phone) throws InterruptedException {
        return (MainActivity) Host.signInWithPhone(phone);
    }

    /** The name the app shows for a track of the stand-in's catalogue (its Myanmar title). */
    public static String name(String trackId) throws IOException {
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs", "server", "catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement track : catalogue.getAsJsonArray("tracks")) {
            if (trackId.equals(track.getAsJsonObject().get("id").getAsString())) {
                return track.getAsJsonObject().getAsJsonObject("title").get("my").getAsString();
            }
        }
        throw new IllegalArgumentException(trackId);
    }

    public static Store.Account account(String phone) {
        return Host.server().store().findAccount("MSISDN", phone.substring(1));
    }

    public static MediaControllerCompat controller(Activity activity) {
        return MediaControllerCompat.getMediaController(activity);
    }

    /** The id of the track the session shows, or null. */
    public static String playing(Activity activity) {
        MediaControllerCompat controller = controller(activity);
        return controller.getMetadata() == null ? null : controller.getMetadata().getDescription().getMediaId();
    }

    public static int state(Activity activity) {
        return controller(activity).getPlaybackState().getState();
    }

    /** Opens the album as the app's screens do, and returns its track list once it shows rows. */
    public static RecyclerView openAlbum(MainActivity main, String albumId) throws InterruptedException {
        AlbumFragment album = AlbumFragment.newInstance(albumId);
        main.openFragment(album, "AlbumFragment");
        RecyclerView[] rows = new RecyclerView[1];
        if (!await(() -> album.getView() != null && (rows[0] = Host.find(album.getView(), RecyclerView.class)) != null
                && rows[0].getChildCount() > 0)) {
            throw new AssertionError("album " + albumId + " shows no tracks: " + (album.getView() == null ? null
                    : Host.visibleText(album.getView())));
        }
        return rows[0];
    }

    /** A tap on the mini-player, which opens the player screen; returns it once it shows the queue. */
    public static PlayerActivity openPlayer(MainActivity main) throws InterruptedException {
        drag(main.findViewById(R.id.view_mini), 0, 0);
        PlayerActivity player = (PlayerActivity) Host.next();
        await(() -> controller(player) != null && ((RecyclerView) player.findViewById(R.id.rv_items)).getChildCount() > 0);
        return player;
    }

    /** The list row (or other clickable parent) that shows this text. */
    public static View row(View root, String text) {
        View view = withText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls the list down until it shows a row with this text, and returns that row. */
    public static View scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < 50 && row(list, text) == null; i++) {
            list.scrollBy(0, 100);
            ShadowLooper.idleMainLooper();
        }
        return row(list, text);
    }

    public static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (up to 5 s) while the app and the network threads run; false if it never holds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return Host.runUntil(condition, 5000);
    }

    /** The phone's clock moves on by this much, the app running as it does, the network answering. */
    public static void pass(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 100) {
            ShadowLooper.idleMainLooper(Math.min(100, millis - passed), TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A finger put on the middle of the view, moved by (dx, dy), and lifted. */
    public static void drag(View view, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
