/*
 * Two sign-in routes lead to the presenter. A Facebook login result passes a user id and the
 * profile name to loginFacebook. A phone number goes through a Firebase sign-in and then an
 * ID-token request before it reaches loginMsisdn. After that the presenter drives the screen
 * through showProgress, showError and openMain. The Facebook CallbackManager is created in
 * onCreate and has to receive onActivityResult, or the Facebook result never reaches its callback.
 */
package mm.com.sellel.a.screens.login.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.mvp.PresenterActivity;
import mm.com.sellel.a.screens.login.LoginPresenter;
import mm.com.sellel.a.screens.login.LoginView;
import mm.com.sellel.a.screens.main.impl.MainActivity;

/**
 * Sign-in screen, reached when there is no valid session (from Splash) and after every logout.
 * The user signs in with Facebook or with a phone number verified by Firebase; the presenter then
 * logs in to (or creates) the app's account, and the screen opens Main. Views are bound by
 * LoginActivity_ViewBinding.
 */
public class LoginActivity extends PresenterActivity<LoginPresenter, LoginView> implements LoginView {

    @BindView(R.id.root_layout)
    ViewGroup rootView;

    /**
     * Created in onCreate, before any click can start a Facebook login; onActivityResult uses it,
     * so it must exist before a result comes back.
     */
    private CallbackManager callbackManager;

    /**
     * Opens the login screen as a new task, so the screens of the ended session are closed. The
     * caller's extras (e.g. POSITION) go along and on to Main.
     */
    public static void Start(Activity activity) {
        Intent intent = MakeIntentWrappingExtras(activity, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK;
        // together they remove the task's earlier activities before this one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // The callback is registered with the LoginManager singleton through this activity's
        // manager, and runs when callbackManager.onActivityResult forwards the login result.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // The profile name, when Facebook has it, names a new account; the email is not
                // asked for, and the sign-up goes without one.
                Profile profile = Profile.getCurrentProfile();
                presenter.loginFacebook(accessToken.getUserId(), null, profile != null ? profile.getName() : null);
            }

            // A cancelled Facebook login leaves the screen as it was, with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // String.valueOf turns a null error message into the text "null" instead of
                // throwing.
                showMessage(getString(R.string.login_facebook_failed, String.valueOf(error.getMessage())));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginView getBindView() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook callback registered in onCreate is never invoked.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.login_facebook)
    void onFacebookLoginClicked() {
        // The result comes back through onActivityResult into the registered callback.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Asks for the phone number, then signs it in with Firebase.
     */
    @OnClick(R.id.login_mobile)
    void onMobileLoginClicked() {
        // A new input field is built on each click; its text is read and trimmed only when OK is
        // pressed.
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint(R.string.login_phone_hint);
        // Cancel only closes the dialog; no sign-in starts.
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_phone_title)
                .setMessage(R.string.login_phone_message)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> signInWithPhone(input.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void signInWithPhone(String phoneNumber) {
        // Input that was empty or only whitespace (trimmed to "") stops here with a message,
        // before any progress is shown.
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage(getString(R.string.login_phone_invalid));
            return;
        }
        // Progress is shown before the Firebase request. Each failure path hides it again through
        // onPhoneSignInFailed. On success the presenter takes over progress with its own
        // showProgress calls.
        showProgress(true);
        FirebaseAuth.getInstance().signInWithPhoneNumber(phoneNumber).addOnCompleteListener(signIn -> {
            if (!signIn.isSuccessful() || signIn.getResult() == null) {
                onPhoneSignInFailed(signIn.getException());
                return;
            }
            FirebaseUser user = signIn.getResult().getUser();
            // false asks for the current token without forcing a refresh. The token request starts
            // only after the sign-in succeeded with a result.
            user.getIdToken(false).addOnCompleteListener(token -> {
                if (token.isSuccessful() && token.getResult() != null) {
                    // Firebase's phone number can start with "+"; loginMsisdn strips it before the
                    // server call.
                    presenter.loginMsisdn(user.getPhoneNumber(), token.getResult().getToken());
                } else {
                    onPhoneSignInFailed(token.getException());
                }
            });
        });
    }

    private void onPhoneSignInFailed(Exception e) {
        showProgress(false);
        // A null exception gives an empty detail in the message rather than "null".
        showMessage(getString(R.string.login_phone_failed, e != null ? String.valueOf(e.getMessage()) : ""));
    }

    @Override
    public void showProgress(boolean show) {
        // While progress shows, both sign-in buttons are disabled, so a second sign-in cannot
        // start from either button while one is running.
        findViewById(R.id.login_progress).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.login_facebook).setEnabled(!show);
        findViewById(R.id.login_mobile).setEnabled(!show);
    }

    @Override
    public void showError(int reasonCode) {
        // Only NO_INTERNET has its own text; any other code is put into the login_failed_code
        // string as a number.
        showMessage(reasonCode == ResponseCode.NO_INTERNET ? getString(R.string.error_no_internet)
                : getString(R.string.login_failed_code, reasonCode));
    }

    private void showMessage(String message) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void openMain() {
        MainActivity.start(this);
        // finish takes the login screen off the back stack, so Back from Main does not come back
        // here.
        finish();
    }
}
