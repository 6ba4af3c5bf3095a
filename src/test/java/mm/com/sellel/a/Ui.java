package mm.com.sellel.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import standin.server.Store;

/** What a person does and sees on the app's screens, for the job tests: sign in, look, tap, wait, listen. */
public final class Ui {
    private Ui() {
    }

    /** Number prefixes the server stand-in treats as MPT, and as another Myanmar operator. */
    public static final String MPT = "+95920";
    public static final String NOT_MPT = "+95970";
    private static int serial = new Random().nextInt(90000);

    /**
     * A number no account has yet (the server stand-in lives on across tests): the prefix and six
     * more digits.
     */
    public static String freshNumber(String prefix) {
        return prefix + String.format(Locale.ROOT, "%06d", (serial += 7) % 1000000);
    }

    /** Boots the app on a phone where storage was allowed earlier, so Main asks for no permission. */
    public static void bootWithStorage() throws Exception {
        Shadows.shadowOf(Host.boot()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs in from the launcher with this phone number; returns Main. */
    public static MainActivity signIn(String number) throws InterruptedException {
        return (MainActivity) Host.signInWithPhone(number);
    }

    /** Boots the app and signs in from the launcher with this number; returns Main with Home loaded. */
    public static MainActivity bootAndSignIn(String number) throws Exception {
        Host.boot();
        MainActivity main = signIn(number);
        waitText(main.findViewById(R.id.content), "New Songs");
        return main;
    }

    /** Signs in with a phone number and closes Main's upsell; returns Main. */
    public static MainActivity mainWithoutUpsell(String number) throws InterruptedException {
        MainActivity main = signIn(number);
        tap(shown(PremiumDialog.class).findViewById(R.id.btn_cancel));
        return main;
    }

    /**
     * Signs in on a paid plan: the account is signed up as every new one (FREE), the test then
     * records a paid plan for it on the server, and the app is started again to pick it up.
     */
    public static Activity signInPaid(String number) throws InterruptedException {
        Host.signInWithPhone(number);
        Store.Account a = account();
        a.planCode = "PREMIUM-MONTHLY";
        a.planName = "Premium";
        a.paymentType = "GOOGLE";
        return reopen();
    }

    /** The server stand-in's account of the signed-in user. */
    public static Store.Account account() {
        return Host.server().store().account(UserManager.getInstance().getUser().memberId);
    }

    /** The person opens the app again from the launcher; returns the screen it lands on (Main). */
    public static Activity reopen() throws InterruptedException {
        // what the last screen started is done with
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.launch();
        return Host.next();
    }

    /** The phone closes an activity that finished: paused, stopped, destroyed (as the lifecycle monitor then sees it). */
    public static void close(Activity finished) {
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(finished);
        phone.callActivityOnStop(finished);
        phone.callActivityOnDestroy(finished);
    }

    /**
     * The name the app shows for a track, album or artist of the stand-in's catalogue: its
     * Myanmar name (Names.getName).
     */
    public static String name(String id) {
        JsonObject catalogue;
        try {
            catalogue = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("stubs", "server", "catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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

    /**
     * Lets the phone run until the condition holds (at most 5 s; longer on a busy machine): the
     * app's looper with its clock standing still, the network answering.
     */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        return Host.runUntil(done, 5000);
    }

    /**
     * The same with the phone's clock moving a frame at each look, so that views are laid out,
     * scrolled and animated as on a phone.
     */
    public static boolean awaitFrames(BooleanSupplier done) throws InterruptedException {
        return await(() -> {
            frame();
            return done.getAsBoolean();
        });
    }

    /** One frame (16 ms) of the phone's clock passes, the app's looper running what falls due. */
    public static void frame() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** The phone's clock moves on by this much, the app running as it does, the network answering. */
    public static void pass(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 100) {
            ShadowLooper.idleMainLooper(Math.min(100, millis - passed), TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screen the main screen's content area shows now (its pending changes done). */
    public static Fragment current(Activity activity) {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    /** Waits until the content area shows a screen of this class; returns it, or fails. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) throws InterruptedException {
        awaitFrames(() -> type.isInstance(current(activity)));
        Fragment f = current(activity);
        assertTrue("Shown: " + f + ", not a " + type.getSimpleName(), type.isInstance(f));
        return type.cast(f);
    }

    /** The last shown dialog of the type that is still showing, waiting for it a little. */
    public static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " not shown", found[0]);
        return type.cast(found[0]);
    }

    /** Taps a tab (by id) of the main screen; returns the screen it shows, once of this class. */
    public static <T extends Fragment> T tab(Activity main, int tab, Class<T> screen) throws InterruptedException {
        tap(main, tab);
        return shown(main, screen);
    }

    /**
     * Opens a link such as sellel://album/al1 on the main screen; returns the view of the screen it
     * shows, once that is of this class.
     */
    public static View openLink(Activity main, String link, Class<? extends Fragment> screen) throws InterruptedException {
        Host.openLink(main, link);
        return shown(main, screen).getView();
    }

    /** The first shown text view holding exactly this text, or null. */
    public static TextView withText(View view, String text) {
        return withText(view, 0, text);
    }

    /** The first shown text view with this id (0: any) holding exactly this text, or null. */
    public static TextView withText(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if ((id == 0 || view.getId() == id) && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view tree shows the text; returns the text view that shows it, or fails. */
    public static TextView waitText(View root, String text) throws InterruptedException {
        return waitText(root, 0, text);
    }

    private static TextView waitText(View root, int id, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        if (!awaitFrames(() -> (found[0] = withText(root, id, text)) != null)) {
            throw new AssertionError("No \"" + text + "\" in:\n" + Host.visibleText(root));
        }
        return found[0];
    }

    /**
     * Taps the view: a finger on it reaches its nearest clickable parent, or the list (ListView)
     * whose row it is; a frame passes (a finger is not faster) and the app answers.
     */
    public static void tap(View view) throws InterruptedException {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                answer();
                return;
            }
            view = (View) view.getParent();
        }
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            throw new AssertionError("Not tappable: " + view);
        }
        answer();
    }

    /** A frame passes and the app answers the tap (ButterKnife takes one tap at a time). */
    private static void answer() throws InterruptedException {
        frame();
        Host.runUntil(() -> false, 200);
    }

    /** Taps the shown text (or the row holding it) in a view tree, waiting for it. */
    public static void tap(View root, String text) throws InterruptedException {
        tap(waitText(root, text));
    }

    /** Taps the view with this id that shows this text (e.g. an album's title among track rows). */
    public static void tap(View root, int id, String text) throws InterruptedException {
        tap(waitText(root, id, text));
    }

    /** Taps a view of the screen by id. */
    public static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /** Taps the picture of the genre or mood tile with this name (the picture takes the tap). */
    public static void tapTile(Activity main, String tile) throws InterruptedException {
        View view = waitText(main.findViewById(R.id.content), tile);
        while (view.findViewById(R.id.image) == null) {
            view = (View) view.getParent();
        }
        tap(view.findViewById(R.id.image));
    }

    /** Scrolls the list to the section (search results, Hot) with this title and taps its "More". */
    public static void more(RecyclerView list, String section) throws InterruptedException {
        TextView[] title = new TextView[1];
        int[] position = {0};
        if (!awaitFrames(() -> {
            title[0] = withText(list, R.id.tv_name, section);
            if (title[0] == null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(position[0]++ % list.getAdapter().getItemCount());
            }
            return title[0] != null;
        })) {
            throw new AssertionError("no section " + section + ":\n" + Host.visibleText(list));
        }
        tap(((View) title[0].getParent()).findViewById(R.id.tv_more));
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

    /** Waits until the list holds at least n rows. */
    public static void waitRows(RecyclerView list, int n) throws InterruptedException {
        if (!await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n)) {
            throw new AssertionError("Rows: " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " < " + n);
        }
    }

    /** The row at this position once it is laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        waitRows(list, position + 1);
        list.scrollToPosition(position);
        Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row (a card of Hot or of the playlist list, say) that shows this text, or null. */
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

    /** Flings the list to its end, as a person scrolls down. */
    public static void scrollToEnd(RecyclerView list) throws InterruptedException {
        Host.runUntil(() -> false, 100);
        list.scrollBy(0, 100000);
        Host.runUntil(() -> false, 300);
    }

    /** Waits until the playlist's row previews these tracks, each on a line numbered from 1 with its artist after " - ". */
    public static boolean previews(View root, String playlist, String... tracks) throws InterruptedException {
        return awaitFrames(() -> {
            View card = row(root, playlist);
            if (card == null) {
                return false;
            }
            String shown = Host.visibleText(card);
            for (int i = 0; i < tracks.length; i++) {
                if (!shown.contains((i + 1) + ". " + name(tracks[i]) + " - ")) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the toolbar's action with this id, which must be shown. */
    public static void menu(Activity activity, int id) throws InterruptedException {
        activity.invalidateOptionsMenu();
        Host.runUntil(() -> false, 100);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        MenuItem item = menu.findItem(id);
        if (item == null || !item.isVisible() || !item.isEnabled()) {
            throw new AssertionError("No action " + activity.getResources().getResourceEntryName(id) + " in the toolbar");
        }
        menu.performIdentifierAction(id, 0);
        Host.runUntil(() -> false, 200);
    }

    /** Types into the latest input dialog and taps its positive button. */
    public static void enter(String text) throws InterruptedException {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getInputEditText().setText(text);
        tap(d.getActionButton(DialogAction.POSITIVE));
    }

    /** The text of the last toast the app showed, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * More tab, then Settings: returns the settings screen once its subscription entries are
     * rebuilt from the account summary (the unsubscribe entry has its action, or is gone).
     */
    public static Activity openSettings(Activity main) throws InterruptedException {
        tap(main, R.id.tab_more);
        tap(main.getWindow().getDecorView(), main.getString(R.string.more_settings));
        Activity settings = Host.next();
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.more_settings));
        await(() -> {
            Preference unsub = prefs.findPreference(settings.getString(R.string.pref_value_unsubscribe));
            return unsub == null || unsub.getOnPreferenceClickListener() != null;
        });
        return settings;
    }

    /** Puts the finger in the toolbar's search field; returns the field once the search screen shows. */
    public static EditText searchField(Activity main) throws InterruptedException {
        EditText field = main.findViewById(R.id.search_src_text);
        field.requestFocus();
        shown(main, SearchFragment.class);
        return field;
    }

    /** Searches from the toolbar as a person types the query; returns the results list once it shows rows. */
    public static RecyclerView searchResults(Activity main, String query) throws InterruptedException {
        searchField(main);
        assertTrue(await(() -> current(main).isResumed()));
        ((SearchView) main.findViewById(R.id.search_view)).setQuery(query, false);
        pass(300);
        RecyclerView results = main.findViewById(R.id.search_list);
        assertTrue(await(() -> results.isShown() && results.getChildCount() > 0));
        return results;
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

    /** The library tab on the page of the given tab (0 recently played, 1 playlists, 2 all tracks); returns that page's view. */
    public static View library(Activity main, int tab) throws InterruptedException {
        LibraryFragment library = tab(main, R.id.tab_library, LibraryFragment.class);
        tap(((TabLayout) library.getView().findViewById(R.id.tab_layout)).getTabAt(tab).view);
        String title = library.getResources().getStringArray(R.array.library_tab)[tab];
        Host.runUntil(() -> library.getChildFragmentManager().findFragmentByTag(title) != null
                && library.getChildFragmentManager().findFragmentByTag(title).getView() != null, 3000);
        return library.getChildFragmentManager().findFragmentByTag(title).getView();
    }

    /**
     * The same member on another phone: a request to the server with the signed-in member's
     * token; a body makes it a JSON POST. Returns the answer's body.
     */
    public static String otherPhone(String pathAndQuery, String jsonBody) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(Host.server().baseUrl() + pathAndQuery).openConnection();
        http.setRequestProperty("access_token", UserManager.getInstance().getUser().authorizationToken);
        if (jsonBody != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Another phone of the member makes a playlist with these items; returns its id. */
    public static String otherPhonePlaylist(String name, String items) throws IOException {
        String me = UserManager.getInstance().getUser().memberId;
        String id = otherPhone("/OTT_API/createPlaylist.php?memberID=" + me + "&shared=false&name="
                + URLEncoder.encode(name, "UTF-8"), null).replaceAll(".*\"playlistID\":\"([^\"]+)\".*", "$1");
        otherPhone("/OTT_API/updatePlaylist.php", "{\"playlistID\":\"" + id + "\",\"items\":\"" + items + "\"}");
        return id;
    }

    /**
     * A playlist of the member's own with these items, made on another phone and brought in by the
     * sync Main started, opened from the library's playlists tab. Returns its server id.
     */
    public static String openOwnPlaylist(Activity main, String name, String items) throws Exception {
        String id = otherPhonePlaylist(name, items);
        Host.runJobs();
        await(() -> Realm.getDefaultInstance().where(RealmTrack.class).findAll().size() >= items.split(",").length);
        tap(library(main, 1), name);
        waitText(shown(main, PlaylistFragment.class).getView(), name);
        return id;
    }

    /** The playback session's controller, as the screen holds it. */
    public static MediaControllerCompat controller(Activity activity) {
        return MediaControllerCompat.getMediaController(activity);
    }

    /** The id of the track the session shows, or null. */
    public static String playing(Activity activity) {
        MediaControllerCompat controller = controller(activity);
        return controller.getMetadata() == null ? null : controller.getMetadata().getDescription().getMediaId();
    }

    /** Whether this track is the one playing now (its audio found and sounding, not just shown). */
    public static boolean playingNow(Activity activity, String trackId) {
        return trackId.equals(playing(activity)) && state(activity) == PlaybackStateCompat.STATE_PLAYING;
    }

    /** The session's playback state (PlaybackStateCompat.STATE_...). */
    public static int state(Activity activity) {
        return controller(activity).getPlaybackState().getState();
    }

    /**
     * What the screens hand to the player (PlayMedia on the app's event bus), heard as the
     * playback service hears it.
     */
    public static final class Played {
        public final List<PlayMedia> media = new CopyOnWriteArrayList<>();

        public Played() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(PlayMedia m) {
            media.add(m);
        }

        /** The list handed over last, or null. */
        public PlayMedia last() {
            return media.isEmpty() ? null : media.get(media.size() - 1);
        }

        /** Waits for a list handed over since the last call; returns the latest, or fails. */
        public PlayMedia handed() throws InterruptedException {
            if (!awaitFrames(() -> !media.isEmpty())) {
                throw new AssertionError("nothing handed to the player");
            }
            PlayMedia latest = last();
            media.clear();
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
}
