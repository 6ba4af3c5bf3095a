package mm.com.sellel.a.screens.more.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Locale;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobsTest {

    private Activity main;

    @Before
    public void boot() throws Exception {
        Host.boot();
        main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
    }

    /** A free user's Settings: offline mode and auto-login are kept, Subscribe opens the payment dialog, no manage entry. */
    @Test
    public void freeUsersSettingsKeepTheSwitchesAndOfferSubscribe() throws Exception {
        Activity settings = Ui.openSettings(main);
        View root = settings.getWindow().getDecorView();
        String text = Host.visibleText(root);
        assertTrue(text, text.contains("Language") && text.contains(settings.getString(R.string.redemption)));
        assertFalse(text.contains(settings.getString(R.string.manage_subscription)));

        tap(root, "Offline mode");
        tap(root, "Log in automatically");
        assertTrue(PreferencesController.getInstance().isOfflineMode());
        assertFalse(PreferencesController.getInstance().isAutoLogin());
        assertEquals("ON", lastEvent("offline_mode").params.getString("offline_mode"));

        tap(root, settings.getString(R.string.subscribe));
        shown(PremiumDialog.class);
    }

    /** A voucher or card-gateway payer has neither unsubscribe nor manage in Settings. */
    @Test
    public void voucherPayerHasNoSubscriptionEntries() throws Exception {
        Ui.account().planCode = "PREMIUM-MONTHLY";
        Ui.account().paymentType = "VOUCHER";
        Activity settings = Ui.openSettings(main);
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.more_settings));
        assertNull(prefs.findPreference(settings.getString(R.string.pref_value_unsubscribe)));
        assertNull(prefs.findPreference(settings.getString(R.string.pref_value_manage_subscription)));
    }

    /**
     * Choosing Myanmar in Settings applies it through LocaleHelper at once (the screen is
     * rebuilt in it, the change is logged) and keeps it; Main, left behind Settings, is drawn in it
     * when the user comes back.
     */
    @Test
    public void choosingMyanmarAppliesItAtOnce() throws Exception {
        Activity settings = settingsOverMain();
        chooseLanguage(settings, "Myanmar");
        assertEquals("my", Locale.getDefault().getLanguage());
        assertEquals("my", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("my", PreferencesController.getInstance().getLanguage());
        assertEquals("Myanmar", lastEvent("LanguageChange").params.getString("language"));
        assertEquals("ဘာသာစကား ပင်မ ဆက်တင်များ", labelsThenBack());
        chooseLanguage(settingsOverMain(), "English");
        assertEquals("Language Home Settings", labelsThenBack());
        Locale.setDefault(Locale.ENGLISH);
    }

    /**
     * The language kept in the settings is applied through LocaleHelper when the app starts again
     * (the catalogue's Myanmar names show); choosing the language already in use changes nothing.
     */
    @Test
    public void keptLanguageIsAppliedAtStartAndChoosingTheSameOneChangesNothing() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putString(main.getString(R.string.pref_value_language), "my").commit();
        Activity restarted = Ui.reopen();
        assertEquals(MainActivity.class, restarted.getClass());
        assertEquals("my", Locale.getDefault().getLanguage());
        Host.runUntil(() -> Host.visibleText(restarted.getWindow().getDecorView()).contains("နံနက်ခင်း"), 5000);
        assertTrue(Host.visibleText(restarted.getWindow().getDecorView()).contains("နံနက်ခင်း"));

        tap(shown(PremiumDialog.class).findViewById(R.id.btn_cancel));
        chooseLanguage(Ui.openSettings(restarted), "Myanmar");
        assertNull(lastEvent("LanguageChange"));
        assertEquals("my", Locale.getDefault().getLanguage());
        Locale.setDefault(Locale.ENGLISH);
    }

    /** Settings opened from Main, which the phone then stops behind it. */
    private Activity settingsOverMain() throws InterruptedException {
        Activity settings = Ui.openSettings(main);
        phone().callActivityOnPause(main);
        phone().callActivityOnStop(main);
        return settings;
    }

    /**
     * The language title of the Settings on screen; then Back, and Main's Home tab and the More
     * list's Settings entry, once the phone has brought Main to the front again.
     */
    private String labelsThenBack() throws InterruptedException {
        Activity settings = onScreen(PrefActivity.class);
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.more_settings));
        String title = prefs.findPreference(settings.getString(R.string.pref_value_language)).getTitle().toString();
        settings.onBackPressed();
        Ui.close(settings);
        phone().callActivityOnRestart(main);
        phone().callActivityOnStart(main);
        phone().callActivityOnResume(main);
        Host.settle();
        main = onScreen(MainActivity.class);
        tap(main, R.id.tab_more);
        String more = main.getString(R.string.more_settings);
        return title + " " + ((TextView) main.findViewById(R.id.tab_home)).getText() + " " + (Host.visibleText(main.findViewById(R.id.content)).contains(more) ? more : "");
    }

    private static Instrumentation phone() {
        return InstrumentationRegistry.getInstrumentation();
    }

    /** The activity of this class now on the phone's screen (a recreated one is a new instance). */
    private static Activity onScreen(Class<? extends Activity> type) {
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (type.isInstance(a)) {
                return a;
            }
        }
        return null;
    }

    private static void chooseLanguage(Activity settings, String name) throws InterruptedException {
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.settings_language));
        AlertDialog dialog = shown(AlertDialog.class);
        tap(dialog.getWindow().getDecorView(), name);
    }

    private static FirebaseAnalytics.Event lastEvent(String name) {
        FirebaseAnalytics.Event last = null;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents()) {
            if (e.name.equals(name)) {
                last = e;
            }
        }
        return last;
    }
}
