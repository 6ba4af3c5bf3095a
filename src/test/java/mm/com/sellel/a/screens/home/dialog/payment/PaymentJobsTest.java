/*
 * Robolectric tests of the premium upsell dialogs shown on the main screen after sign-in. They
 * cover a web payment ending on the fail page or the success page, the daily plan for MPT and
 * non-MPT numbers with its terms, PIN SMS and resend countdown, and the non-MPT dialog's close and
 * logout paths. Numbers come from Ui.freshNumber, either MPT or not, and results are checked both
 * in the app's UserManager and in the server's stored account. Helpers at the end pick spinner
 * items by their text, tap dialog views by id, and turn the upsell into the daily-plan offer.
 */
package mm.com.sellel.a.screens.home.dialog.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.shown;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.MainView;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /**
     * The upsell on Main, a plan and a web channel under the terms line, pg/init, the
     * payment page ending on the fail page.
     */
    @Test
    public void webPaymentEndsOnTheFailPageAndTheAccountStaysFree() throws Exception {
        Host.signInWithPhone(Ui.freshNumber(Ui.NOT_MPT));
        PremiumDialog premium = shown(PremiumDialog.class);
        // The title's text color must differ from the window's background color, so the title
        // stands out from the background.
        assertNotEquals(((ColorDrawable) premium.getWindow().getDecorView().getBackground()).getColor(), ((TextView) premium.findViewById(R.id.tv_title)).getCurrentTextColor());
        choose(premium, "1 month", "CODAPAY");
        assertTrue(premium.findViewById(R.id.tv_terms_title).isShown());
        tap(premium, R.id.btn_subscribe);

        WebPaymentDialog web = shown(WebPaymentDialog.class);
        // Subscribing replaces the upsell with the web payment dialog.
        assertFalse(premium.isShowing());

        // Host.browse returns where the page ended, and that must be the fail page's path. The web
        // dialog then closes, and the fail dialog shows its text.
        String end = Host.browse((WebView) web.findViewById(R.id.webView));
        assertTrue(end, end.contains("/snshare/payfail.php"));
        Dialog fail = shown(SubscriptionFailDialog.class);
        assertFalse(web.isShowing());
        assertTrue(Host.visibleText(fail.getWindow().getDecorView()).contains(fail.getContext().getString(R.string.premium_daily_fail)));
        // After a failed payment, the app's user stays on the free plan and the server account's
        // plan code stays "FREE".
        assertTrue(UserManager.getInstance().isFreePlan());
        assertEquals("FREE", Ui.account().planCode);
    }

    /**
     * The upsell can't be backed out of; a payment page that ends on the success page (the test
     * plays a payment the server recorded: it sets the account paid) shows the report dialog from
     * the server's fresh summary, drawn with real text measures.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentSuccessPageShowsTheReportFromTheServersSummary() throws Exception {
        Host.signInWithPhone(Ui.freshNumber(Ui.NOT_MPT));
        PremiumDialog premium = shown(PremiumDialog.class);
        // Back does nothing on the upsell, which stays showing.
        premium.onBackPressed();
        assertTrue(premium.isShowing());
        choose(premium, "1 month", "CODAPAY");
        tap(premium, R.id.btn_subscribe);
        WebView page = shown(WebPaymentDialog.class).findViewById(R.id.webView);

        // Sets the server account to paid before the success URL is given to the WebView, so the
        // summary fetched next already shows the premium plan.
        Store.Account account = Ui.account();
        account.planCode = "PREMIUM-MONTHLY";
        account.planName = "Premium";
        account.paymentType = "CODAPAY";
        // Calls the WebView client's URL override directly with the success page URL instead of
        // loading any page.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Host.server().baseUrl() + "/snshare/paysuccess.php");

        ReportPaymentDialog report = shown(ReportPaymentDialog.class);
        // The report's content fills in after the summary arrives, so tv_plan is polled for up to
        // 5000 ms.
        Host.runUntil(() -> report.findViewById(R.id.tv_plan) != null, 5000);
        String text = Host.visibleText(report.getWindow().getDecorView());
        // Plan and price come from the server's summary: "1 month" at MMK 1999.
        assertTrue(text, text.contains("Plan: 1 month") && text.contains("Price: MMK 1999"));
        assertEquals(View.GONE, report.findViewById(R.id.tv_advice).getVisibility());
        // getGlobalVisibleRect is true only when some part of the OK button lies on screen. With
        // native graphics, this checks the measured layout.
        assertTrue("OK lies inside the window", report.findViewById(R.id.btn_cancel).getGlobalVisibleRect(new Rect()));
        assertFalse(UserManager.getInstance().isFreePlan());
    }

    /**
     * A number that is not MPT: the daily plan's PIN request gets the server's refusal and the
     * offer stays; the non-MPT dialog (MainView.showNonMPTDialog) closes, or logs out to Login.
     */
    @Test
    public void nonMptNumberIsRefusedThePinAndTheNonMptDialogLogsOut() throws Exception {
        Activity main = Host.signInWithPhone(Ui.freshNumber(Ui.NOT_MPT));
        PremiumDialog offer = dailyOffer();
        tap(offer, R.id.btn_subscribe);
        tap(offer, R.id.btn_tnc_accept);
        // The PIN request is refused by the server, and its message arrives as a toast. The offer
        // stays open, and the confirm button is not shown.
        Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("Not an MPT number.", ShadowToast.getTextOfLatestToast());
        assertTrue(offer.isShowing() && !offer.findViewById(R.id.btn_confirm).isShown());
        tap(offer, R.id.btn_cancel);

        ((MainView) main).showNonMPTDialog();
        NonMPTDialog nonMpt = shown(NonMPTDialog.class);
        assertTrue(Host.visibleText(nonMpt.getWindow().getDecorView()).contains(main.getString(R.string.non_mpt_message)));
        tap(nonMpt, R.id.btn_non_mpt_close);
        assertFalse(nonMpt.isShowing());
        ((MainView) main).showNonMPTDialog();
        tap(shown(NonMPTDialog.class), R.id.btn_non_mpt_logout);
        MaterialDialog confirm = shown(MaterialDialog.class);
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming logout opens LoginActivity and leaves UserManager with no user.
        assertEquals(LoginActivity.class, Host.next().getClass());
        assertNull(UserManager.getInstance().getUser());
    }

    /** The daily plan of an MPT number, its terms, the PIN from the SMS, verify (never charged). */
    @Test
    public void mptDailyPlanTakesThePinFromTheSmsAndIsNeverCharged() throws Exception {
        String mpt = Ui.freshNumber(Ui.MPT);
        Host.signInWithPhone(mpt);
        PremiumDialog offer = dailyOffer();
        // The daily offer shows the signed-in number exactly as given.
        assertEquals(mpt, ((TextView) offer.findViewById(R.id.tv_number)).getText().toString());
        tap(offer, R.id.btn_subscribe);
        String shortTerms = ((TextView) offer.findViewById(R.id.tv_tnc)).getText().toString();
        // Tapping "more" lengthens the terms text and hides its own link.
        tap(offer, R.id.tv_tnc_more);
        assertEquals(View.GONE, offer.findViewById(R.id.tv_tnc_more).getVisibility());
        assertTrue(((TextView) offer.findViewById(R.id.tv_tnc)).getText().length() > shortTerms.length());
        tap(offer, R.id.btn_tnc_accept);
        Host.runUntil(() -> offer.findViewById(R.id.btn_confirm).isShown(), 5000);

        // Delivers the server's last SMS to this number as if it came from sender 95911111. The
        // app must fill et_pin with the PIN the server issued.
        Host.deliverSms("95911111", Host.server().lastSms(mpt));
        EditText pin = offer.findViewById(R.id.et_pin);
        assertEquals(Host.server().lastPin(mpt), pin.getText().toString());
        assertTrue(offer.findViewById(R.id.btn_confirm).isEnabled());
        // Even with the right PIN, the flow ends on the fail dialog and the account stays "FREE".
        tap(offer, R.id.btn_confirm);

        shown(SubscriptionFailDialog.class);
        assertFalse(offer.isShowing());
        assertTrue(UserManager.getInstance().isFreePlan());
        assertEquals("FREE", Ui.account().planCode);
    }

    /** The PIN page: a short PIN can't be sent, a wrong one shows the code's error, resend waits for the countdown. */
    @Test
    public void pinPageRefusesShortOrWrongPinsAndResendsAfterTheCountdown() throws Exception {
        String mpt = Ui.freshNumber(Ui.MPT);
        Host.signInWithPhone(mpt);
        PremiumDialog offer = dailyOffer();
        tap(offer, R.id.btn_subscribe);
        tap(offer, R.id.btn_tnc_accept);
        Host.runUntil(() -> offer.findViewById(R.id.btn_confirm).isShown(), 5000);
        EditText pin = offer.findViewById(R.id.et_pin);
        Button resend = offer.findViewById(R.id.btn_resend);

        // A three-digit PIN keeps confirm disabled.
        pin.setText("123");
        assertFalse(offer.findViewById(R.id.btn_confirm).isEnabled());
        String first = Host.server().lastPin(mpt);
        // Chooses a PIN that surely differs from the one sent: "0000", or "1111" when the sent PIN
        // is "0000".
        pin.setText(first.equals("0000") ? "1111" : "0000");
        tap(offer, R.id.btn_confirm);
        Host.runUntil(() -> offer.findViewById(R.id.tv_error).isShown(), 5000);
        assertEquals(offer.getContext().getString(R.string.invalid_pin),
                ((TextView) offer.findViewById(R.id.tv_error)).getText().toString());
        assertTrue(offer.isShowing());

        // Resend starts disabled. Advancing the main looper by 181 seconds lets the countdown run
        // out and enables it.
        assertFalse(resend.isEnabled());
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        tap(offer, R.id.btn_resend);
        // A resend disables the button again. The new SMS fills in the new PIN and hides the
        // earlier error.
        Host.runUntil(() -> !resend.isEnabled(), 5000);
        Host.deliverSms("95911111", Host.server().lastSms(mpt));
        assertEquals(Host.server().lastPin(mpt), pin.getText().toString());
        assertFalse(offer.findViewById(R.id.tv_error).isShown());
        tap(offer, R.id.btn_confirm);
        shown(SubscriptionFailDialog.class);
    }

    /** Main's upsell, plan "1 day" on MPT: the dialog reopens as the daily-plan offer. */
    private static PremiumDialog dailyOffer() throws InterruptedException {
        PremiumDialog premium = shown(PremiumDialog.class);
        choose(premium, "1 day", "MPT");
        tap(premium, R.id.btn_subscribe);
        // Subscribing with "1 day" on MPT closes this dialog. A different PremiumDialog instance,
        // the one with the PIN field, then shows.
        Host.runUntil(() -> !premium.isShowing(), 2000);
        PremiumDialog offer = shown(PremiumDialog.class);
        assertTrue(offer != premium && offer.findViewById(R.id.et_pin) != null);
        return offer;
    }

    /**
     * Taps the view with this id in the dialog. An id the dialog lacks gives Ui.tap a null view.
     */
    static void tap(Dialog dialog, int id) throws InterruptedException {
        Ui.tap(dialog.findViewById(id));
    }

    /** Picks the plan (period) and then the channel in the dialog's spinners, as a person does. */
    static void choose(Dialog dialog, String period, String channel) throws InterruptedException {
        pick((Spinner) dialog.findViewById(R.id.spinner_plan), period);
        pick((Spinner) dialog.findViewById(R.id.spinner_payment), channel);
    }

    /**
     * Polls for up to 5000 ms until the spinner's adapter holds an item equal to the text, because
     * the items can load late. If several items match, the last one wins. The assert fails with
     * "<item> not offered" when none matches. After selecting, 50 ms pass so the selection's
     * effects can run.
     */
    private static void pick(Spinner spinner, String item) throws InterruptedException {
        // Uses a one-element array because the lambda may only write through a variable that is
        // effectively final.
        int[] at = {-1};
        Host.runUntil(() -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (item.equals(spinner.getAdapter().getItem(i))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 5000);
        assertTrue(item + " not offered", at[0] >= 0);
        spinner.setSelection(at[0]);
        Host.runUntil(() -> false, 50);
    }
}
