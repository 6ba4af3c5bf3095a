package mm.com.sellel.a;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import host.Host;

/** What a person does and sees on the app's screens, for the job tests. */
public final class Ui {
    private Ui() {
    }

    /** The fragment shown in the main screen's content, once it is of the given class. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) throws InterruptedException {
        Host.runUntil(() -> type.isInstance(activity.getFragmentManager().findFragmentById(R.id.content)), 5000);
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.content);
        if (!type.isInstance(f)) {
            throw new AssertionError("Shown: " + f + ", not a " + type.getSimpleName());
        }
        return type.cast(f);
    }

    /** Waits until the view tree shows the text; returns the text view that shows it. */
    public static TextView waitText(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        if (!Host.runUntil(() -> (found[0] = byText(root, text)) != null, 5000)) {
            throw new AssertionError("No \"" + text + "\" in:\n" + Host.visibleText(root));
        }
        return found[0];
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView byText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = byText(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the view (a finger on it reaches its nearest clickable parent) and lets the app answer. */
    public static void tap(View view) throws InterruptedException {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.performClick() && !(view instanceof android.widget.CompoundButton)) {
            throw new AssertionError("Not tappable: " + view);
        }
        Host.runUntil(() -> false, 200);
    }

    /** Waits until the list holds at least n rows. */
    public static void waitRows(RecyclerView list, int n) throws InterruptedException {
        if (!Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 5000)) {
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

    /** Flings the list to its end, as a person scrolls down. */
    public static void scrollToEnd(RecyclerView list) throws InterruptedException {
        Host.runUntil(() -> false, 100);
        list.scrollBy(0, 100000);
        Host.runUntil(() -> false, 300);
    }

    /**
     * Signs in on a paid plan: the account is signed up as every new one (FREE), the test then
     * records a paid plan for it on the server, and the app is started again to pick it up.
     */
    public static Activity signInPaid(String number) throws InterruptedException {
        Host.signInWithPhone(number);
        standin.server.Store.Account a = Host.server().store().findAccount("MSISDN", number.substring(1));
        a.planCode = "PREMIUM-MONTHLY";
        a.planName = "Premium";
        a.paymentType = "GOOGLE";
        return reopen();
    }

    /** The person opens the app again from the launcher; returns the screen it lands on (Main). */
    public static Activity reopen() throws InterruptedException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // what the last screen started is done with
        }
        Host.launch();
        return Host.next();
    }

    /** Taps the toolbar's action with this id, which must be shown. */
    public static void menu(Activity activity, int id) throws InterruptedException {
        activity.invalidateOptionsMenu();
        Host.runUntil(() -> false, 100);
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        android.view.MenuItem item = menu.findItem(id);
        if (item == null || !item.isVisible() || !item.isEnabled()) {
            throw new AssertionError("No action " + activity.getResources().getResourceEntryName(id) + " in the toolbar");
        }
        menu.performIdentifierAction(id, 0);
        Host.runUntil(() -> false, 200);
    }

    /** Types into the latest input dialog and taps its positive button. */
    public static void enter(String text) throws InterruptedException {
        com.afollestad.materialdialogs.MaterialDialog d =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getInputEditText().setText(text);
        tap(d.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
    }

    /** The lists the screens hand to the player (PlayMedia), heard from the app's event bus. */
    public static final class Played {
        public final java.util.List<mm.com.sellel.a.common.events.PlayMedia> media = new java.util.ArrayList<>();

        public Played() {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        @org.greenrobot.eventbus.Subscribe
        public void on(mm.com.sellel.a.common.events.PlayMedia m) {
            media.add(m);
        }

        public mm.com.sellel.a.common.events.PlayMedia last() {
            return media.isEmpty() ? null : media.get(media.size() - 1);
        }
    }

    /**
     * The same member on another phone: a request to the server with the signed-in member's
     * token; a body makes it a JSON POST. Returns the answer's body.
     */
    public static String otherPhone(String pathAndQuery, String jsonBody) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection)
                new java.net.URL(Host.server().baseUrl() + pathAndQuery).openConnection();
        http.setRequestProperty("access_token", mm.com.sellel.a.common.utils.UserManager.getInstance().getUser().authorizationToken);
        if (jsonBody != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(jsonBody.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.util.Scanner in = new java.util.Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Another phone of the member makes a playlist with these items; returns its id. */
    public static String otherPhonePlaylist(String name, String items) throws java.io.IOException {
        String me = mm.com.sellel.a.common.utils.UserManager.getInstance().getUser().memberId;
        String id = otherPhone("/OTT_API/createPlaylist.php?memberID=" + me + "&shared=false&name="
                + java.net.URLEncoder.encode(name, "UTF-8"), null).replaceAll(".*\"playlistID\":\"([^\"]+)\".*", "$1");
        otherPhone("/OTT_API/updatePlaylist.php", "{\"playlistID\":\"" + id + "\",\"items\":\"" + items + "\"}");
        return id;
    }

    /** The library tab on the page of the given tab (0 recently played, 1 playlists, 2 all tracks); returns that page's view. */
    public static View library(Activity main, int tab) throws InterruptedException {
        tap(main.findViewById(R.id.tab_library));
        mm.com.sellel.a.screens.library.impl.LibraryFragment library = shown(main, mm.com.sellel.a.screens.library.impl.LibraryFragment.class);
        tap(((com.google.android.material.tabs.TabLayout) library.getView().findViewById(R.id.tab_layout)).getTabAt(tab).view);
        String title = library.getResources().getStringArray(R.array.library_tab)[tab];
        Host.runUntil(() -> library.getChildFragmentManager().findFragmentByTag(title) != null
                && library.getChildFragmentManager().findFragmentByTag(title).getView() != null, 3000);
        return library.getChildFragmentManager().findFragmentByTag(title).getView();
    }

    /**
     * A playlist of the member's own with these items, made on another phone and brought in by the
     * sync Main started, opened from the library's playlists tab. Returns its server id.
     */
    public static String openOwnPlaylist(Activity main, String name, String items) throws Exception {
        String id = otherPhonePlaylist(name, items);
        Host.runJobs();
        Host.runUntil(() -> io.realm.Realm.getDefaultInstance().where(mm.com.sellel.a.model.realm.RealmTrack.class).findAll().size()
                >= items.split(",").length, 5000);
        tap(waitText(library(main, 1), name));
        waitText(shown(main, mm.com.sellel.a.screens.playlist.impl.PlaylistFragment.class).getView(), name);
        return id;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
