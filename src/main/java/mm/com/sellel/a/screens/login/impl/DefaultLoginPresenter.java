package mm.com.sellel.a.screens.login.impl;

import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.login.LoginModel;
import mm.com.sellel.a.screens.login.LoginPresenter;
import mm.com.sellel.a.screens.login.LoginView;

/**
 * Logs in to the app's account after the Facebook or phone sign-in; when the server answers that
 * the account does not exist (ResponseCode.ERROR_ACC_NOT_FOUND) it signs the user up instead. A
 * login is logged with logLogin, a sign-up with logSignUp. The outcome is kept, so a view bound
 * later still opens the main screen.
 */
public class DefaultLoginPresenter extends BasePresenter<LoginView> implements LoginPresenter {

    private final LoginModel model;
    private boolean loading;
    private boolean loggedIn;

    public DefaultLoginPresenter(LoginModel model) {
        this.model = model;
    }

    @Override
    public void updateView() {
        super.updateView();
        if (view() != null) {
            view().showProgress(loading);
            if (loggedIn) {
                view().openMain();
            }
        }
    }

    @Override
    public void loginFacebook(String userId, String email, String fullName) {
        setLoading(true);
        model.loginFacebook(userId, new LoginCallback(User.LoginType.FACEBOOK) {
            @Override
            void signUp(Callback<User> signUpCallback) {
                model.signUpFacebook(userId, email, fullName, signUpCallback);
            }
        });
    }

    @Override
    public void loginMsisdn(String phoneNumber, String idToken) {
        // The server knows the number without its leading "+".
        String msisdn = phoneNumber.replace("+", "");
        setLoading(true);
        model.loginMsisdn(msisdn, idToken, new LoginCallback(User.LoginType.MSISDN) {
            @Override
            void signUp(Callback<User> signUpCallback) {
                model.signUpMsisdn(msisdn, idToken, signUpCallback);
            }
        });
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        if (view() != null) {
            view().showProgress(loading);
        }
    }

    private void onLoggedIn() {
        loggedIn = true;
        setLoading(false);
        if (view() != null) {
            view().openMain();
        }
    }

    private void onError(int reasonCode) {
        setLoading(false);
        if (view() != null) {
            view().showError(reasonCode);
        }
    }

    /**
     * Login answer: success opens Main; "account not found" runs signUp, whose success also opens
     * Main; any other failure is shown.
     */
    private abstract class LoginCallback implements Callback<User> {
        private final User.LoginType loginType;

        LoginCallback(User.LoginType loginType) {
            this.loginType = loginType;
        }

        abstract void signUp(Callback<User> signUpCallback);

        @Override
        public void onSuccess(User user) {
            EventLogger.getInstance().logLogin(user);
            onLoggedIn();
        }

        @Override
        public void onFailure(int reasonCode) {
            if (reasonCode != ResponseCode.ERROR_ACC_NOT_FOUND) {
                onError(reasonCode);
                return;
            }
            signUp(new Callback<User>() {
                @Override
                public void onSuccess(User user) {
                    EventLogger.getInstance().logSignUp(user.memberId, loginType, user.planName, user.region);
                    onLoggedIn();
                }

                @Override
                public void onFailure(int signUpReasonCode) {
                    onError(signUpReasonCode);
                }
            });
        }
    }
}
