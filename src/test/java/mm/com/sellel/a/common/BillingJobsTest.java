/*
 * Drives the premium upsell dialog to buy a plan through the Google Play channel and checks that
 * the purchase ends in the fail dialog with the account still free. Each test boots the host first
 * and reaches the dialog in its own way, from Main's upsell or from the Settings Subscribe entry.
 * The shared helper buyOnGooglePlay picks the period in the plan spinner once its adapter has
 * loaded, then picks the channel, then taps subscribe. The tests check the result on both sides:
 * the signed-in user and the server's account record.
 */
package mm.com.sellel.a.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.shown;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.content.ContextWrapper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.dialog.payment.SubscriptionFailDialog;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BillingJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** A Google Play plan from Main's upsell goes to Play Billing, which sells nothing: the fail dialog, still free. */
    @Test
    public void googlePlayPlanFromMainIsNotPurchased() throws Exception {
        Host.signInWithPhone(Ui.freshNumber(Ui.NOT_MPT));
        buyOnGooglePlay(shown(PremiumDialog.class), "1 week");
        shown(SubscriptionFailDialog.class);
        // The condition is never true, so this runs the host for its whole 300 limit and gives any
        // late plan change a chance to show up before the checks below.
        Host.runUntil(() -> false, 300);
        assertTrue(UserManager.getInstance().isFreePlan());
        assertEquals("FREE", Ui.account().planCode);
    }

    /** The same from Settings' Subscribe entry: PrefActivity's BillingManager and listener answer the fail dialog. */
    @Test
    public void googlePlayPlanFromSettingsIsNotPurchased() throws Exception {
        MainActivity main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT));
        Activity settings = Ui.openSettings(main);
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.subscribe));
        PremiumDialog premium = shown(PremiumDialog.class);
        buyOnGooglePlay(premium, "1 month");
        assertFalse(premium.isShowing());
        // The fail dialog's context is a ContextWrapper whose base is the settings activity, so
        // this checks that Settings, not Main, opened the dialog.
        assertEquals(settings, ((ContextWrapper) shown(SubscriptionFailDialog.class).getContext()).getBaseContext());
        assertTrue(UserManager.getInstance().isFreePlan());
    }

    private static void buyOnGooglePlay(PremiumDialog premium, String period) throws InterruptedException {
        Spinner plans = premium.findViewById(R.id.spinner_plan);
        // Plans fill the spinner later, so this waits up to 5000 for an adapter before reading
        // items from it.
        Host.runUntil(() -> plans.getAdapter() != null, 5000);
        // The loop does not break, so the last item equal to the period is selected; if none
        // matches, the spinner keeps its current selection.
        for (int i = 0; i < plans.getAdapter().getCount(); i++) {
            if (period.equals(plans.getAdapter().getItem(i))) {
                plans.setSelection(i);
            }
        }
        // The channel spinner is read below without waiting for it, so this short pause lets the
        // plan choice settle first.
        Host.runUntil(() -> false, 100);
        Spinner channels = premium.findViewById(R.id.spinner_payment);
        for (int i = 0; i < channels.getAdapter().getCount(); i++) {
            if ("Google Play".equals(channels.getAdapter().getItem(i))) {
                channels.setSelection(i);
            }
        }
        tap(premium.findViewById(R.id.btn_subscribe));
    }
}
