package host;

import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.Track;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** What a person does on the main screen in the browse and search tests: look, tap, wait. */
public final class Taps {
    private Taps() {
    }

    /** Boots the app and signs in from the launcher with this number; returns Main with Home loaded. */
    public static Activity signedIn(String number) throws Exception {
        Host.boot();
        Activity main = Host.signInWithPhone(number);
        if (!awaitText(main.findViewById(R.id.content), "New Songs")) {
            throw new AssertionError("no home:\n" + Host.visibleText(main.getWindow().getDecorView()));
        }
        return main;
    }

    /**
     * The name the app shows for a track, album or artist of the stand-in's catalogue: its
     * Myanmar name (Names.getName).
     */
    public static String name(String id) throws IOException {
        JsonObject catalogue = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs", "server", "catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String kind : new String[]{"tracks", "albums", "artists"}) {
            for (JsonElement item : catalogue.getAsJsonArray(kind)) {
                JsonObject o = item.getAsJsonObject();
                if (id.equals(o.get("id").getAsString())) {
                    return o.getAsJsonObject(o.has("title") ? "title" : "names").get("my").getAsString();
                }
            }
        }
        throw new IllegalArgumentException(id);
    }

    /** The card (Hot, playlist list) of the playlist with this name: its row in the list. */
    public static View card(View root, String playlist) {
        View view = withText(root, playlist);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the playlist's card previews these tracks, each on a line with its artist after " - ". */
    public static boolean previews(View root, String playlist, String... tracks) throws InterruptedException {
        return until(() -> {
            if (withText(root, playlist) == null) {
                return false;
            }
            String shown = Host.visibleText(card(root, playlist));
            try {
                for (String track : tracks) {
                    if (!shown.contains(name(track) + " - ")) {
                        return false;
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });
    }

    /** The screen shown in the main screen's content area. */
    public static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Lets the phone run until the condition holds (at most 5 s): the app's looper with its clock
     * moving a frame at a time (so views are laid out and drawn again), the network answering.
     */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Waits until the content area shows a screen of this class; returns it, or fails. */
    public static <T extends Fragment> T await(Activity activity, Class<T> screen) throws InterruptedException {
        if (!until(() -> screen.isInstance(shown(activity)))) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", shown: " + shown(activity));
        }
        return screen.cast(shown(activity));
    }

    /** Waits until the view tree shows this text. */
    public static boolean awaitText(View root, String text) throws InterruptedException {
        return until(() -> withText(root, text) != null);
    }

    /** The first shown text view holding exactly this text, or null. */
    public static TextView withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** Taps the text, or the nearest view around it that takes taps; a frame passes (a finger is not faster). */
    public static void tap(View root, String text) throws InterruptedException {
        if (!awaitText(root, text)) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + Host.visibleText(root));
        }
        View view = withText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /**
     * The phone opens a link for the running main screen (singleTask): the link comes in as a new
     * intent.
     */
    public static void openLink(Activity main, String link) {
        new Instrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** The phone closes an activity that finished: paused, stopped, destroyed. */
    public static void close(Activity finished) {
        Instrumentation phone = new Instrumentation();
        phone.callActivityOnPause(finished);
        phone.callActivityOnStop(finished);
        phone.callActivityOnDestroy(finished);
    }

    /**
     * What the screens hand to the player (PlayMedia on the app's event bus), heard as the
     * playback service hears it.
     */
    public static class Player {
        public final List<PlayMedia> heard = new CopyOnWriteArrayList<>();

        public static Player listen() {
            Player player = new Player();
            EventBus.getDefault().register(player);
            return player;
        }

        @Subscribe
        public void onPlayMedia(PlayMedia media) {
            heard.add(media);
        }

        /** Waits for a list handed over since the last call; returns the latest, or fails. */
        public PlayMedia handed() throws InterruptedException {
            if (!until(() -> !heard.isEmpty())) {
                throw new AssertionError("nothing handed to the player");
            }
            PlayMedia latest = heard.get(heard.size() - 1);
            heard.clear();
            return latest;
        }

        /** The ids of the tracks of a list handed over (Track or Home.Item). */
        public static List<String> ids(PlayMedia media) {
            List<String> ids = new ArrayList<>();
            for (Object item : media.getTracks()) {
                ids.add(item instanceof Track ? ((Track) item).getId() : ((Home.Item) item).getId());
            }
            return ids;
        }
    }

    /** Taps the view with this id that shows this text (e.g. an album's title among track rows). */
    public static void tap(View root, int id, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        if (!until(() -> (found[0] = withId(root, id, text)) != null)) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + Host.visibleText(root));
        }
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static TextView withId(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withId(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to the section (search results, Hot) with this title and taps its "More". */
    public static void more(RecyclerView list, String section) throws InterruptedException {
        TextView[] title = new TextView[1];
        int[] position = {0};
        if (!until(() -> {
            title[0] = withId(list, R.id.tv_name, section);
            if (title[0] == null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(position[0]++ % list.getAdapter().getItemCount());
            }
            return title[0] != null;
        })) {
            throw new AssertionError("no section " + section + ":\n" + Host.visibleText(list));
        }
        ((View) title[0].getParent()).findViewById(R.id.tv_more).performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Taps the picture of the genre or mood tile with this name (the picture takes the tap). */
    public static void tapTile(Activity main, String tile) throws InterruptedException {
        View content = main.findViewById(R.id.content);
        if (!awaitText(content, tile)) {
            throw new AssertionError("no tile " + tile);
        }
        View view = withText(content, tile);
        while (view.findViewById(R.id.image) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.image).performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Taps a view of the main screen by id. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }
}
