package mm.com.sellel.a;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import host.Host;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import standin.server.Store;

/** What a person does on the screens, for the account and settings tests. */
public final class Screens {
    private Screens() {
    }

    /** Number prefixes the server stand-in treats as MPT, and as another Myanmar operator. */
    public static final String MPT = "+95920";
    public static final String NOT_MPT = "+95970";
    private static int serial = new java.util.Random().nextInt(90000);

    /**
     * A number no account has yet (the server stand-in lives on across tests): the prefix and six
     * more digits.
     */
    public static String freshNumber(String prefix) {
        return prefix + String.format(java.util.Locale.ROOT, "%06d", (serial += 7) % 1000000);
    }

    /** The server stand-in's account of the signed-in user. */
    public static Store.Account account() {
        return Host.server().store().account(UserManager.getInstance().getUser().memberId);
    }

    /** Signs in with a phone number and closes Main's upsell; returns Main. */
    public static Activity mainWithoutUpsell(String number) throws InterruptedException {
        Activity main = Host.signInWithPhone(number);
        tap(shown(PremiumDialog.class).findViewById(R.id.btn_cancel));
        return main;
    }

    /**
     * More tab, then Settings: returns the settings screen once its subscription entries are
     * rebuilt from the account summary (the unsubscribe entry has its action, or is gone).
     */
    public static Activity openSettings(Activity main) throws InterruptedException {
        tap(main.findViewById(R.id.tab_more));
        tapText(main.getWindow().getDecorView(), main.getString(R.string.more_settings));
        Activity settings = Host.next();
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.more_settings));
        Host.runUntil(() -> {
            Preference unsub = prefs.findPreference(settings.getString(R.string.pref_value_unsubscribe));
            return unsub == null || unsub.getOnPreferenceClickListener() != null;
        }, 5000);
        return settings;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one tap at a time). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shown text (or the row holding it) in a view tree. */
    public static void tapText(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        Host.runUntil(() -> (found[0] = findText(root, text)) != null, 5000);
        assertNotNull("no " + text, found[0]);
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last shown dialog of the type that is still showing, waiting for it a little. */
    public static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        Host.runUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, 5000);
        assertNotNull(type.getSimpleName() + " not shown", found[0]);
        return type.cast(found[0]);
    }
}
