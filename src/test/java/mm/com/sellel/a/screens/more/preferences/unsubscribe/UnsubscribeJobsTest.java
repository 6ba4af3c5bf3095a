package mm.com.sellel.a.screens.more.preferences.unsubscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static mm.com.sellel.a.Ui.tap;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UnsubscribeJobsTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
    }

    /** An MPT subscriber (made paid by the test) unsubscribes in Settings; the server stops the renewal. */
    @Test
    public void mptSubscriberUnsubscribesInSettings() throws Exception {
        Activity unsubscribe = unsubscribePage(Ui.mainWithoutUpsell(Ui.freshNumber(Ui.MPT)), "MPT");
        assertTrue(Host.visibleText(unsubscribe.getWindow().getDecorView()).contains(unsubscribe.getString(R.string.unsubscribe_more_text)));
        tap(unsubscribe, R.id.unsubscribe_button);
        Host.runUntil(() -> !unsubscribe.findViewById(R.id.unsubscribe_button).isShown(), 5000);
        assertTrue(Host.visibleText(unsubscribe.getWindow().getDecorView()).contains(unsubscribe.getString(R.string.unsubscribe_more_text_success)));
        assertEquals("N", Ui.account().autoRenew);
    }

    /**
     * A Google payer gets the Play Store advice with the renewal date and no button; an MPT payer
     * the server no longer has a subscription for gets the failure toast.
     */
    @Test
    public void googlePayerIsSentToThePlayStoreAndTheServersRefusalIsShown() throws Exception {
        Activity main = Ui.mainWithoutUpsell(Ui.freshNumber(Ui.MPT));
        Activity page = unsubscribePage(main, "GOOGLE");
        assertEquals(View.GONE, page.findViewById(R.id.unsubscribe_button).getVisibility());
        assertTrue(Host.visibleText(page.getWindow().getDecorView()).contains(page.getString(R.string.unsubscribe_play_store, "31 Dec 2030")));
        page.onBackPressed();
        page.onBackPressed();

        Activity mpt = unsubscribePage(main, "MPT");
        Ui.account().planCode = "FREE";
        tap(mpt, R.id.unsubscribe_button);
        Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals(mpt.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
        assertTrue(mpt.findViewById(R.id.unsubscribe_button).isShown());
    }

    /** A number that is not MPT can't unsubscribe in the app either: the Play Store advice. */
    @Test
    public void nonMptPayerIsSentToThePlayStore() throws Exception {
        Activity page = unsubscribePage(Ui.mainWithoutUpsell(Ui.freshNumber(Ui.NOT_MPT)), "CARD");
        assertEquals(View.GONE, page.findViewById(R.id.unsubscribe_button).getVisibility());
        assertTrue(Host.visibleText(page.getWindow().getDecorView()).contains(page.getString(R.string.unsubscribe_play_store, "31 Dec 2030")));
    }

    /** The test makes the account paid by the channel, then Settings → Unsubscribe. */
    private static Activity unsubscribePage(Activity main, String paymentType) throws InterruptedException {
        Store.Account a = Ui.account();
        a.planCode = "PREMIUM-MONTHLY";
        a.planName = "Premium";
        a.paymentType = paymentType;
        a.autoRenew = "Y";
        a.expiryDate = "2030-12-31T12:00:00.000+0000";
        Activity settings = Ui.openSettings(main);
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.unsubscribe));
        settings.getFragmentManager().executePendingTransactions();
        return settings;
    }
}
