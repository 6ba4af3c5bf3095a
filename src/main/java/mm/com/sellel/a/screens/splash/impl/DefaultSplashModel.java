/*
 * Implements the splash model on top of NetworkRepository and the process-wide UserManager.
 * relogin reads the stored user's login type and renews the session through either the Facebook
 * access token or the Firebase phone sign-in, while the MPT path logs in with a header number
 * passed in by the caller. Each successful login goes through LoginCallback, which turns the
 * server response into a User, marks its login type, makes it the current user and saves it to
 * preferences.
 */
package mm.com.sellel.a.screens.splash.impl;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.UpdateResponse;
import mm.com.sellel.a.model.retrofit.UserResponse;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.splash.SplashModel;

public class DefaultSplashModel implements SplashModel {

    private final NetworkRepository networkRepository;

    @Inject
    DefaultSplashModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public User getUser() {
        return UserManager.getInstance().getUser();
    }

    @Override
    public void checkUpdates(String token, Callback<UpdateResponse> callback) {
        // The version name "1.4" sent here matches the one DefaultSplashPresenter compares against
        // the server's answer.
        networkRepository.getUpdateInfo(token, "1.4", callback);
    }

    @Override
    public void getXmsisdn(ObjectCallback objectCallback) {
        networkRepository.getXmsisdn(objectCallback);
    }

    @Override
    public void signUpMsisdnMpt(String authorization, Callback<UserResponse> callback) {
        networkRepository.signUpMsisdnMpt(authorization, callback);
    }

    @Override
    public void relogin(Callback<User> callback) {
        User user = UserManager.getInstance().getUser();
        // Switching on the stored user's login type needs a non-null user and type; any other
        // type, such as MSISDN_MPT, matches no case, so the callback is never called.
        switch (user.loginType) {
            case FACEBOOK:
                reLoginFaceBook(callback);
                break;
            case MSISDN:
                reLoginMsisdn(callback);
                break;
        }
    }

    private void reLoginFaceBook(Callback<User> callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing, expired or id-less Facebook token fails at once with ERROR_GENERIC and makes
        // no network call.
        if (accessToken == null || accessToken.isExpired() || TextUtils.isEmpty(accessToken.getUserId())) {
            callback.onFailure(ResponseCode.ERROR_GENERIC);
        }else {
            networkRepository.loginFacebook(accessToken.getUserId(), new LoginCallback(User.LoginType.FACEBOOK, callback));
        }
    }

    private void reLoginMsisdn(Callback<User> callback) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null || firebaseUser.getPhoneNumber() == null) {
            callback.onFailure(ResponseCode.ERROR_GENERIC);
        }else {
            // Passing false lets Firebase return its cached ID token unless it has expired, and
            // the result arrives later on this listener.
            firebaseUser.getIdToken(false).addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    // Every plus sign is removed from the phone number, so "+12345" is sent as
                    // "12345", together with the Firebase token.
                    networkRepository.loginMsisdn(firebaseUser.getPhoneNumber().replace("+", ""), task.getResult().getToken(), new LoginCallback(User.LoginType.MSISDN, callback));
                }else {
                    callback.onFailure(ResponseCode.ERROR_GENERIC);
                }
            });
        }
    }

    @Override
    public void reLoginMsisdnMpt(Callback<User> callback, String xMsisdn) {
        networkRepository.loginMsisdnMpt(xMsisdn,
                new LoginCallback(User.LoginType.MSISDN_MPT, callback));
    }


    public static class LoginCallback implements Callback<UserResponse> {
        private final User.LoginType loginType;
        private final Callback<User> callback;

        public LoginCallback(User.LoginType loginType, Callback<User> callback) {
            this.loginType = loginType;
            this.callback = callback;
        }

        @Override
        public void onSuccess(UserResponse userResponse) {
            User user = userResponse.toUser();
            user.loginType = loginType;
            UserManager.getInstance().setUser(user);
            // The caller is notified before the user is written to preferences, so its onSuccess
            // runs ahead of that save.
            callback.onSuccess(user);
            PreferencesController.getInstance().saveUser(user);
        }

        @Override
        public void onFailure(int reasonCode) {
            callback.onFailure(reasonCode);
        }
    }

}
