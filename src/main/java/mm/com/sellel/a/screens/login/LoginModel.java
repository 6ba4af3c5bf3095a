package mm.com.sellel.a.screens.login;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.User;

/**
 * Signs in to (or creates) the app's account with a Facebook user id or a Firebase-verified phone
 * number. A successful callback gets the user, already stored as the current user.
 */
public interface LoginModel {
    void loginFacebook(String userId, Callback<User> callback);

    void signUpFacebook(String userId, String email, String fullName, Callback<User> callback);

    /**
     * msisdn is the phone number without its leading "+"; idToken is the Firebase ID token.
     */
    void loginMsisdn(String msisdn, String idToken, Callback<User> callback);

    void signUpMsisdn(String msisdn, String idToken, Callback<User> callback);
}
