/*
 * A Robolectric test of voucher redemption from Settings, for a fresh number made with Ui.NOT_MPT.
 * It checks that an empty code is stopped locally with a toast, while a filled-in code is sent and
 * refused, and the server's message is shown as the toast.
 */
package mm.com.sellel.a.screens.redemption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RedemptionJobsTest {

    @Before
    public void boot() throws Exception {
        // Runs before the test and boots the app through Host.
        Host.boot();
    }

    /** Settings → Redeem a voucher; an empty code is not sent, a code gets the server's refusal. */
    @Test
    public void voucherIsRefusedWithTheServersMessage() throws Exception {
        Activity settings = Ui.openSettings(Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT)));
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.redemption));
        // Runs the pending fragment transaction so the redemption screen, with etRedeem and its OK
        // button, is in place before they are looked up.
        settings.getFragmentManager().executePendingTransactions();

        tap(settings, R.id.btnRedemptionOK);
        // Nothing has been typed yet, so the screen asks for a code and sends nothing.
        assertEquals(settings.getString(R.string.enter_voucher_code), ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.etRedeem)).setText("SELLEL-2024");
        tap(settings, R.id.btnRedemptionOK);
        Host.runUntil(() -> "Invalid voucher code.".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The wait above only polls for up to 5000 ms; this assertion is what fails the test if
        // the message never came.
        assertEquals("Invalid voucher code.", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.findViewById(R.id.etRedeem).isShown());
        // After the refusal, the input stays on screen and the account is still on the free plan.
        assertTrue(UserManager.getInstance().isFreePlan());
    }
}
