/*
 * Robolectric tests of the splash screen's decisions on each launch: re-login with a stored
 * session, the update prompt, falling back to Login, and logging in with the number the operator
 * puts in a header on mobile data. Each launch goes through afterSplash, which is Host.launch and
 * then Host.next to get the screen the splash moved on to. The tests change server settings
 * through Host.server(), and the @After method puts them back.
 */
package mm.com.sellel.a.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import host.Host;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;

/** The splash screen restores the stored session, checks for updates and leads on. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashJobsTest {

    @Before
    public void boot() throws Exception {
        // Runs before every test, so each one starts from a freshly booted app.
        Ui.bootWithStorage();
    }

    @After
    public void serverDefaults() {
        // Resets the client version and clears the header number, so one test's update prompt or
        // header login cannot carry into the next.
        Host.server().setClientVersion("1.4", true);
        Host.server().setHeaderMsisdn(null);
    }

    @Test
    public void storedUserIsSignedInAgainAndOpensMain() throws Exception {
        Host.signInWithPhone("+959300000001");
        String firstToken = UserManager.getInstance().getUser().authorizationToken;

        Host.launch();
        assertEquals(MainActivity.class, Host.next().getClass());
        // A changed authorization token shows that the launch signed the stored user in again,
        // rather than only reusing the saved session.
        assertNotEquals(firstToken, UserManager.getInstance().getUser().authorizationToken);

        // The phone session is ended first, so the Facebook sign-in becomes the stored session.
        UserManager.getInstance().logOut(null);
        Host.signInWithFacebook();
        firstToken = UserManager.getInstance().getUser().authorizationToken;
        Host.launch();
        assertEquals(MainActivity.class, Host.next().getClass());
        assertEquals(User.LoginType.FACEBOOK, UserManager.getInstance().getUser().loginType);
        assertNotEquals(firstToken, UserManager.getInstance().getUser().authorizationToken);
    }

    @Test
    public void newerVersionAsksForAnUpdateOptionalOrForced() throws Exception {
        Host.signInWithPhone("+959300000002");

        Host.server().setClientVersion("1.5", true);
        Host.launch();
        MaterialDialog optional = updateDialog();
        // With setClientVersion("1.5", true) the prompt can be dismissed: its negative button is
        // visible, and pressing it continues to Main.
        assertEquals(View.VISIBLE, optional.getActionButton(DialogAction.NEGATIVE).getVisibility());
        optional.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(MainActivity.class, Host.next().getClass());

        Host.server().setClientVersion("2.0", false);
        Activity splash = Host.launch();
        MaterialDialog forced = updateDialog();
        // With setClientVersion("2.0", false) the negative button is hidden, so the positive
        // button is the only way on.
        assertEquals(View.GONE, forced.getActionButton(DialogAction.NEGATIVE).getVisibility());
        forced.getActionButton(DialogAction.POSITIVE).performClick();
        Intent browser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Host.server().baseUrl() + "/download/sellel.apk", browser.getDataString());
        // The positive button opens the download URL in a VIEW intent, and the splash is not
        // finished, so the user cannot get past a forced update.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void missingOrFailedSessionLeadsToLogin() throws Exception {
        // no stored user
        assertEquals(LoginActivity.class, afterSplash().getClass());

        // a stored phone user whose Firebase session is gone: the re-login fails
        Host.signInWithPhone("+959300000003");
        // The stored user is kept, but the Firebase sign-out makes the re-login fail, so the
        // splash falls back to Login.
        FirebaseAuth.getInstance().signOut();
        assertEquals(LoginActivity.class, afterSplash().getClass());

        // a stored user without a token counts as signed out
        Host.signInWithPhone("+959300000003");
        // Clearing the token on the stored user is enough to make the splash treat it as signed
        // out.
        UserManager.getInstance().getUser().authorizationToken = null;
        assertEquals(LoginActivity.class, afterSplash().getClass());
    }

    /** On mobile data the operator's header gives the number, and the app logs in with it. */
    @Test
    public void headerNumberOnMobileDataLogsIn() throws Exception {
        // The phone sign-in creates the account and records its memberId; after logout, the header
        // login has to find that same account.
        Host.signInWithPhone("+959300000201");
        String memberId = UserManager.getInstance().getUser().memberId;
        UserManager.getInstance().logOut(null);

        // the number may come in brackets
        Host.server().setHeaderMsisdn("[959300000201]");
        assertEquals(MainActivity.class, afterSplash().getClass());
        User user = UserManager.getInstance().getUser();
        // The bracketed header "[959300000201]" matched the existing account, which shows the
        // brackets are removed before lookup, and the login type becomes MSISDN_MPT.
        assertEquals(memberId, user.memberId);
        assertEquals(User.LoginType.MSISDN_MPT, user.loginType);
    }

    @Test
    public void headerLoginRulesByNetworkAndAccount() throws Exception {
        // a header number with no account is signed up as an MPT account and opens Main
        Host.server().setHeaderMsisdn("959300000299");
        assertEquals(MainActivity.class, afterSplash().getClass());
        assertEquals(User.LoginType.MSISDN_MPT, UserManager.getInstance().getUser().loginType);
        // Lets pending work finish before logout, so the next step starts from a quiet state.
        Host.settle();
        UserManager.getInstance().logOut(null);
        Host.server().setHeaderMsisdn(null);

        Host.signInWithPhone("+959300000202");
        Host.settle();
        UserManager.getInstance().logOut(null);
        Host.server().setHeaderMsisdn("959300000202");
        afterSplash();
        // The token from this header login is kept so the wifi launch below can be checked against
        // it.
        String token = UserManager.getInstance().getUser().authorizationToken;

        // a stored header user on wifi goes straight to Main: no header, no login, no update check
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes wifi the active network for the launch that follows.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A forced newer version is set; if an update check ran on wifi, it would show a dialog.
        Host.server().setClientVersion("1.5", false);
        assertEquals(MainActivity.class, afterSplash().getClass());
        assertEquals(token, UserManager.getInstance().getUser().authorizationToken);
        // The unchanged token and the absence of an update dialog show the wifi launch made no
        // login call and no version check.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    private static Activity afterSplash() throws InterruptedException {
        Host.launch();
        return Host.next();
    }

    private static MaterialDialog updateDialog() throws InterruptedException {
        // Polls for up to 5000 ms for a showing MaterialDialog; the assertion below then fails
        // clearly if none appeared, instead of the cast failing.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
