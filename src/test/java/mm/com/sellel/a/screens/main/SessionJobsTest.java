/*
 * Robolectric tests of what happens when the server ends a signed-in session. expireSession tells
 * the server store to expire the member's tokens, then taps the profile tab so the next call is
 * answered 401, and waits for the session_expired dialog. The positive button signs in again and
 * the user gets a new authorization token. The negative button logs out: Login opens, the user is
 * cleared from UserManager, PreferencesController and FirebaseAuth, and only downloaded tracks
 * stay in Realm.
 */
package mm.com.sellel.a.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import host.Host;
import io.realm.Realm;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

/** Jobs 7 and 8: a 401 shows the session-expired dialog; Relogin signs in again, Log out leaves to Login. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionJobsTest {

    @Before
    public void boot() throws Exception {
        Ui.bootWithStorage();
    }

    @Test
    public void expiredSessionAsksToLogInAgainAndReloginDismissesIt() throws Exception {
        // The token is kept so the relogin can be detected by its change.
        Activity main = Host.signInWithPhone("+959300000301");
        String token = UserManager.getInstance().getUser().authorizationToken;

        AlertDialog dialog = expireSession(main);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 5000 ms for UserManager's user to hold a different token; the dialog must be
        // gone by then.
        assertTrue(Host.runUntil(() -> !token.equals(UserManager.getInstance().getUser().authorizationToken), 5000));
        assertFalse(dialog.isShowing());

        // the new session works: the profile loads without asking again
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_profile).performClick();
        // A condition that is never true just lets 500 ms of work run.
        Host.runUntil(() -> false, 500);
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // If a new dialog opened, the latest one is no longer the old one; the message prints its
        // title and text to show why.
        assertEquals(String.valueOf(Shadows.shadowOf(latest).getTitle()) + " / " + Shadows.shadowOf(latest).getMessage(), dialog, latest);
    }

    @Test
    public void logoutFromTheExpiredSessionClearsTheUserAndOpensLogin() throws Exception {
        Activity main = Host.signInWithPhone("+959300000302");
        // One downloaded and one not-downloaded track, so the logout can be seen to keep t1 and
        // remove t2.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.insertOrUpdate(track("t1", TrackStatus.DOWNLOADED));
            realm.insertOrUpdate(track("t2", TrackStatus.NONE));
        });

        expireSession(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class, Host.next().getClass());
        assertNull(UserManager.getInstance().getUser());
        assertNull(PreferencesController.getInstance().getUser());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNotNull(Realm.getDefaultInstance().where(RealmTrack.class).equalTo("id", "t1").findFirst());
        assertNull(Realm.getDefaultInstance().where(RealmTrack.class).equalTo("id", "t2").findFirst());
    }

    /** The server ends the session; the next call the user makes (the profile) is answered 401. */
    static AlertDialog expireSession(Activity main) throws InterruptedException {
        // Expires every token of the signed-in member on the server side.
        Host.server().store().expireTokens(UserManager.getInstance().getUser().memberId);
        main.findViewById(R.id.tab_profile).performClick();
        String title = main.getString(R.string.session_expired);
        // Waits up to 5000 ms for a dialog titled session_expired; the checks after settle do the
        // asserting.
        Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()), 5000);
        // the profile's other calls are refused too; their answers find the dialog showing
        Host.settle();
        // After the other refused calls have settled, the latest dialog must still be the
        // session-expired one and still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, Shadows.shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    /**
     * Builds an unmanaged RealmTrack for insertOrUpdate; the id is written with
     * ReflectionHelpers.setField and the status is stored as the enum's toString().
     */
    private static RealmTrack track(String id, TrackStatus status) {
        RealmTrack track = new RealmTrack();
        ReflectionHelpers.setField(track, "id", id);
        track.setStatus(status.toString());
        return track;
    }
}
