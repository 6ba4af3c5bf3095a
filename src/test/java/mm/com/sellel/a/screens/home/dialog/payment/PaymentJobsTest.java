package mm.com.sellel.a.screens.home.dialog.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.UserManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** Job 47: the upsell on Main, a plan and a web channel, pg/init, the payment page ending on the fail page. */
    @Test
    public void webPaymentEndsOnTheFailPageAndTheAccountStaysFree() throws Exception {
        Host.signInWithPhone("+959123456789");
        PremiumDialog premium = shown(PremiumDialog.class);
        choose(premium, "1 month", "CODAPAY");
        premium.findViewById(R.id.btn_subscribe).performClick();

        WebPaymentDialog web = shown(WebPaymentDialog.class);
        assertFalse(premium.isShowing());

        String end = Host.browse((WebView) web.findViewById(R.id.webView));
        assertTrue(end, end.contains("/snshare/payfail.php"));
        Dialog fail = shown(SubscriptionFailDialog.class);
        assertFalse(web.isShowing());
        assertTrue(Host.visibleText(fail.getWindow().getDecorView()).contains(fail.getContext().getString(R.string.premium_daily_fail)));
        assertTrue(UserManager.getInstance().isFreePlan());
        assertEquals("FREE", Host.server().store().findAccount("MSISDN", "959123456789").planCode);
    }

    static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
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

    /** Picks the plan (period) and then the channel in the dialog's spinners, as a person does. */
    static void choose(Dialog dialog, String period, String channel) throws InterruptedException {
        pick((Spinner) dialog.findViewById(R.id.spinner_plan), period);
        pick((Spinner) dialog.findViewById(R.id.spinner_payment), channel);
    }

    private static void pick(Spinner spinner, String item) throws InterruptedException {
        Host.runUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0, 5000);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                Host.runUntil(() -> false, 50);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }
}
