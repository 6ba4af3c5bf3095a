/*
 * Robolectric tests that sign in through the login screen and check the signed-in user and the
 * test server's account store together. Each test drives sign-in through Host helpers, then reads
 * UserManager's current user and looks up the account in the store by login type and key, "MSISDN"
 * for phone numbers and "SNS" for Facebook. Returning sign-ins are checked by counting the store's
 * accounts before and after, so a second sign-in that made a new account would fail. The server
 * store keeps accounts across tests, which is why the Facebook test first removes an earlier one.
 */
package mm.com.sellel.a.screens.login;

import static host.Host.typePhoneNumber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import standin.server.Store;

/** Jobs 4 and 5: Facebook and phone-number sign-in, sign-up after the server's "account not found". */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobsTest {

    /**
     * Runs before every test, so each test starts from a freshly booted app with storage; only the
     * app side is reset, not the server store.
     */
    @Before
    public void boot() throws Exception {
        Ui.bootWithStorage();
    }

    @Test
    public void phoneSignInSignsUpANewAccountAndOpensMain() throws Exception {
        // The store keys the account by the number without its leading plus: "+959123456789" is
        // found as "959123456789".
        Activity main = Host.signInWithPhone("+959123456789");
        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(UserManager.getInstance().getUser());
        assertNotNull(Host.server().store().findAccount("MSISDN", "959123456789"));
    }

    @Test
    public void facebookSignInSignsUpOpensMainAndReturnsToTheSameAccount() throws Exception {
        Store store = Host.server().store();
        // Removing any earlier SNS account makes this first Facebook sign-in a sign-up, so the
        // test covers the account-not-found path.
        Store.Account earlier = store.findAccount("SNS", LoginManager.STAND_IN_USER_ID);
        if (earlier != null) {
            // an earlier test signed the stand-in's Facebook user up: it is new again
            store.deleteAccount(earlier.memberId);
        }
        assertEquals(MainActivity.class, Host.signInWithFacebook().getClass());
        Store.Account account = store.findAccount("SNS", LoginManager.STAND_IN_USER_ID);
        User user = UserManager.getInstance().getUser();
        assertEquals(account.memberId, user.memberId);
        assertEquals(User.LoginType.FACEBOOK, user.loginType);
        // The count taken after sign-up is compared after the second sign-in, proving the
        // returning user got no duplicate account.
        int accounts = store.accounts().size();

        UserManager.getInstance().logOut(null);
        assertEquals(MainActivity.class, Host.signInWithFacebook().getClass());
        assertEquals(account.memberId, UserManager.getInstance().getUser().memberId);
        assertEquals(accounts, store.accounts().size());
    }

    @Test
    public void returningPhoneNumberLogsInToItsAccount() throws Exception {
        Host.signInWithPhone("+959300000101");
        String memberId = UserManager.getInstance().getUser().memberId;
        int accounts = Host.server().store().accounts().size();
        // Lets work started by the first sign-in finish before logging out, so the logout is not
        // overtaken by it.
        Host.settle();
        UserManager.getInstance().logOut(null);

        // spaces typed around the number are dropped
        assertEquals(MainActivity.class, Host.signInWithPhone("  +959300000101 ").getClass());
        User user = UserManager.getInstance().getUser();
        assertEquals(memberId, user.memberId);
        assertEquals(User.LoginType.MSISDN, user.loginType);
        // "  +959300000101 " is stored as "959300000101": the surrounding spaces and the plus are
        // both gone.
        assertEquals("959300000101", user.phoneNumber);
        assertEquals(accounts, Host.server().store().accounts().size());
    }

    @Test
    public void emptyOrMalformedPhoneNumberIsRefused() throws Exception {
        Host.launch();
        Activity login = Host.next();
        assertEquals(LoginActivity.class, login.getClass());
        int accounts = Host.server().store().accounts().size();

        // A blank number gets the login_phone_invalid message, while the short "959123" below
        // fails sign-in with a different message.
        typePhoneNumber(login, "   ");
        assertTrue(shows(login, login.getString(R.string.login_phone_invalid)));

        typePhoneNumber(login, "959123");
        assertTrue(shows(login, "Phone sign-in failed"));
        // The mobile entry stays enabled after the failure, so the user can try again.
        assertTrue(login.findViewById(R.id.login_mobile).isEnabled());

        // A refused number must leave no trace: no activity started, no user, Login still open and
        // no new account.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserManager.getInstance().getUser());
        assertFalse(login.isFinishing());
        assertEquals(accounts, Host.server().store().accounts().size());
    }

    /**
     * Polls for up to 3000 ms until the text appears anywhere in the window; it returns false on
     * timeout, so the assertTrue calls fail rather than hang.
     */
    private static boolean shows(Activity activity, String text) throws InterruptedException {
        return Host.runUntil(() -> Host.visibleText(activity.getWindow().getDecorView()).contains(text), 3000);
    }
}
