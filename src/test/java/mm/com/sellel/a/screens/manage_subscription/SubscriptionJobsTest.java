package mm.com.sellel.a.screens.manage_subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.account;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.dialog_subscription.SubscriptionDialog;
import mm.com.sellel.a.screens.home.dialog_subscription.SubscriptionProblemDialog;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** An account on hold (set by the test) opens on the problem dialog, whose button shows the Play subscriptions page. */
    @Test
    public void onHoldAccountGetsTheProblemDialogAndThePlaySubscriptionsPage() throws Exception {
        SubscriptionProblemDialog problem = problemDialog("ONHOLD", R.string.on_hold_description);
        problem.onBackPressed();
        assertTrue(problem.isShowing());
        tap(problem.findViewById(R.id.btn_manage_google_subs));
        SubscriptionDialog play = shown(SubscriptionDialog.class);
        assertTrue(Shadows.shadowOf((WebView) play.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/store/account/subscriptions"));
        tap(problem.findViewById(R.id.btn_cancel));
        assertFalse(problem.isShowing() || play.isShowing());
    }

    /**
     * PAUSED gets the problem dialog's paused text; a Google subscription that stopped renewing reads
     * as CANCELLED: no problem dialog but the upsell, and Settings offers manage (not unsubscribe),
     * whose page tells it and opens the Play page.
     */
    @Test
    public void pausedAndCancelledAccountsAreToldAndCanManageTheirSubscription() throws Exception {
        tap(problemDialog("PAUSED", R.string.paused_description).findViewById(R.id.btn_cancel));

        account().currentStatus = null;
        account().paymentType = "GOOGLE";
        account().autoRenew = "N";
        Activity main = relaunch();
        tap(shown(PremiumDialog.class).findViewById(R.id.btn_cancel));
        Activity settings = Ui.openSettings(main);
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag(settings.getString(R.string.more_settings));
        assertNull(prefs.findPreference(settings.getString(R.string.pref_value_unsubscribe)));
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.manage_subscription));
        settings.getFragmentManager().executePendingTransactions();
        assertTrue(Host.visibleText(settings.getWindow().getDecorView()).contains(settings.getString(R.string.cancelled_description)));
        tap(settings, R.id.btnGooglePlaySubs);
        shown(SubscriptionDialog.class);
    }

    /**
     * A new account, given this status on the server by the test, opens the app again: the problem
     * dialog shows, with the status's description.
     */
    private static SubscriptionProblemDialog problemDialog(String status, int description) throws InterruptedException {
        Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        account().currentStatus = status;
        Activity main = relaunch();
        SubscriptionProblemDialog problem = shown(SubscriptionProblemDialog.class);
        assertTrue(Host.visibleText(problem.getWindow().getDecorView()).contains(main.getString(description)));
        return problem;
    }

    /** The person opens the app again: Splash signs in with the stored session and opens Main. */
    private static Activity relaunch() throws InterruptedException {
        Activity main = Ui.reopen();
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }
}
