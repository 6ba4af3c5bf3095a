/*
 * Robolectric tests that drive the edit-profile screen and check what reaches the server's account
 * record, read through account(), and the local user held by PreferencesController. Each test
 * signs in through Host and opens the screen with openEditProfile, which goes the way a person
 * would: Profile tab, then the toolbar avatar. Fields are edited with type(), whose focus loss is
 * what the assertions treat as the moment a value is sent. Server writes land asynchronously, so
 * each check polls with Host.runUntil for up to 5000 ms. After a change on the server, the test
 * calls Host.launch and takes the new activity from Host.next.
 */
package mm.com.sellel.a.screens.profile_edit;

import static mm.com.sellel.a.Ui.account;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import host.Host;
import mm.com.sellel.a.R;
import mm.com.sellel.a.Ui;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import standin.server.Store;

/** Edit profile saves each field to the server and shows the plan. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditProfileJobsTest {

    @Before
    public void boot() throws Exception {
        // Runs before every test, so each one starts from a freshly booted app.
        Ui.bootWithStorage();
    }

    @Test
    public void phoneUserEditsNameEmailBirthdayAndGender() throws Exception {
        Activity main = Host.signInWithPhone("+959300000501");
        Store.Account account = account();
        View edit = openEditProfile(main);
        // A phone sign-in locks the phone field; the Facebook test below checks the opposite, with
        // email locked and phone editable.
        assertFalse(edit.findViewById(R.id.et_phone).isEnabled());

        type(edit.findViewById(R.id.et_username), "Aye Aye");
        type(edit.findViewById(R.id.et_email), "aye@example.com");
        // Only the email save is awaited; the name, left first, is then asserted as already stored
        // both locally and on the server.
        assertTrue(Host.runUntil(() -> "aye@example.com".equals(PreferencesController.getInstance().getUser().email), 5000));
        assertEquals("Aye Aye", PreferencesController.getInstance().getUser().userName);
        assertEquals("Aye Aye", account.displayName);
        assertEquals("aye@example.com", account.email);

        edit.findViewById(R.id.tv_dob).performClick();
        // The cast relies on the date picker opened by the click being the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May, and the date is 20 May 1990.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server gets the ISO form "1990-05-20", while the screen shows the same day as
        // "20/05/1990".
        assertTrue(Host.runUntil(() -> "1990-05-20".equals(account.birthDate), 5000));
        assertEquals("20/05/1990", ((TextView) edit.findViewById(R.id.tv_dob)).getText().toString());

        edit.findViewById(R.id.tv_gender).performClick();
        MaterialDialog gender = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the option the test expects to be female; the server then receives "FEMALE".
        gender.setSelectedIndex(1);
        gender.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> "FEMALE".equals(account.gender), 5000));
        assertEquals(main.getString(R.string.profile_female), ((TextView) edit.findViewById(R.id.tv_gender)).getText().toString());

        // A newly signed-in phone account is on the free plan, so the label reads "Free" and no
        // renewal date is shown.
        assertEquals("Free", ((TextView) edit.findViewById(R.id.tv_subscription)).getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.tv_next_renewal_date).getVisibility());
    }

    /** In Myanmar the birthday still goes out in the digits the server reads. */
    @Test
    public void aBirthdayChosenInMyanmarReachesTheServer() throws Exception {
        Activity main = Host.signInWithPhone("+959300000505");
        // commit() writes synchronously, so the language is stored before Host.launch restarts the
        // app and reads it.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putString(main.getString(R.string.pref_value_language), "my").commit();
        Host.launch();
        View edit = openEditProfile(Host.next());
        edit.findViewById(R.id.tv_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> "1990-05-20".equals(account().birthDate), 5000));
        // Puts the JVM default locale back to English so that later tests do not inherit a changed
        // default.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void facebookUserHasEmailLockedAndAnUnchangedFieldSendsNothing() throws Exception {
        Host.signInWithFacebook();
        Store.Account account = account();
        // These are set on the server record before the relaunch, so the screen opens with them
        // already loaded.
        account.email = "fb-user@example.com";
        account.displayName = "FB User";
        Host.launch();
        Activity main = Host.next();
        View edit = openEditProfile(main);
        assertFalse(edit.findViewById(R.id.et_email).isEnabled());
        assertTrue(edit.findViewById(R.id.et_phone).isEnabled());

        type(edit.findViewById(R.id.et_phone), "959300000502");
        assertTrue(Host.runUntil(() -> "959300000502".equals(account.msisdn), 5000));

        // the name is focused and left as it was: nothing is sent (the server's own change stays)
        account.displayName = "Renamed elsewhere";
        // "FB User" is the value the screen loaded, so the field is left unchanged; if a request
        // had been sent, it would overwrite the server's "Renamed elsewhere".
        type(edit.findViewById(R.id.et_username), "FB User");
        // The condition never holds, so this only gives any save the full 300 ms to happen before
        // the check.
        Host.runUntil(() -> false, 300);
        assertEquals("Renamed elsewhere", account.displayName);
    }

    @Test
    public void freePlanPencilOpensAnUnpaidPaymentDialogAndAPaidPlanShowsItsRenewal() throws Exception {
        Activity main = Host.signInWithPhone("+959300000503");
        View edit = openEditProfile(main);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_sub_edit).getVisibility());
        edit.findViewById(R.id.iv_sub_edit).performClick();
        // For a free plan, the pencil opens the PremiumDialog; the next checks show that opening
        // it leaves the plan free and the account unpaid.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserManager.getInstance().isFreePlan());
        assertFalse(account().isPaid());

        // set paid by the test only: the account's plan fields on the server, then the app restarts
        Store.Account account = account();
        account.planCode = "PREMIUM-MONTHLY";
        account.planName = "Premium Monthly";
        account.paymentType = "GOOGLE";
        account.autoRenew = "Y";
        // The time is noon UTC, so the date part, shown as "31/01/2027", stays on the 31st in
        // nearby time zones.
        account.expiryDate = "2027-01-31T12:00:00.000+0000";
        Host.launch();
        // The view is looked up again on the relaunched activity, since the old view belongs to
        // the activity that was replaced.
        edit = openEditProfile(Host.next());
        assertEquals("Premium Monthly", ((TextView) edit.findViewById(R.id.tv_subscription)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_next_renewal_date).getVisibility());
        assertEquals("31/01/2027", ((TextView) edit.findViewById(R.id.tv_next_renewal_date)).getText().toString());
    }

    @Test
    public void logoutFromEditProfileEndsTheSessionsAndOpensLogin() throws Exception {
        Activity main = Host.signInWithFacebook();
        openEditProfile(main).findViewById(R.id.tv_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(LoginActivity.class, Host.next().getClass());
        assertNull(UserManager.getInstance().getUser());
        assertNull(PreferencesController.getInstance().getUser());
        // Logout clears the user in both managers and also the Facebook access token.
        assertNull(AccessToken.getCurrentAccessToken());

        // the next account signed in on this phone edits its own profile
        View edit = openEditProfile(Host.signInWithPhone("+959300000504"));
        type(edit.findViewById(R.id.et_username), "Next User");
        // The new account's name is saved to its own local user, which shows that no state was
        // left over from the Facebook session.
        assertTrue(Host.runUntil(() -> "Next User".equals(PreferencesController.getInstance().getUser().userName), 5000));
    }

    /** Profile tab, then the toolbar's avatar, as a person opens Edit profile. */
    static View openEditProfile(Activity main) {
        main.findViewById(R.id.tab_profile).performClick();
        // Runs the fragment transaction now, so the toolbar avatar belongs to the Profile screen
        // before it is clicked.
        main.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.toolbar_image).performClick();
        main.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // The edit-profile fragment replaces the content area, so its root view is taken from
        // R.id.content.
        return main.getFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** Types into the field, then leaves it (focus moves away, as on Done). */
    private static void type(EditText field, String text) {
        // The field is focused first so that clearFocus afterwards is a real focus loss, which is
        // what the screen saves on.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }
}
