package mm.com.sellel.a.screens.login;

import mm.com.sellel.a.common.mvp.Presenter;

public interface LoginPresenter extends Presenter<LoginView> {
    /**
     * The user signed in with Facebook: logs in to the app's account, creating it (with email and
     * fullName, which may be null) when the account does not exist yet.
     */
    void loginFacebook(String userId, String email, String fullName);

    /**
     * The user's phone number is verified by Firebase: logs in to the app's account, creating it
     * when it does not exist yet. phoneNumber may start with "+".
     */
    void loginMsisdn(String phoneNumber, String idToken);
}
