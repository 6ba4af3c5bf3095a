/*
 * Passes each sign-in and sign-up call to NetworkRepository with its arguments unchanged. Each
 * caller callback is wrapped in DefaultSplashModel.LoginCallback together with the login type. The
 * two Facebook methods tag the user FACEBOOK and the two phone methods tag it MSISDN. This class
 * does not choose between login and sign-up: DefaultLoginPresenter calls a sign-up method after an
 * account-not-found failure.
 */
package mm.com.sellel.a.screens.login.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.login.LoginModel;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashModel;

/**
 * LoginModel over NetworkRepository. Every answer goes through DefaultSplashModel.LoginCallback,
 * which turns it into a User with its login type and stores it (UserManager and preferences), as a
 * restored session is stored.
 */
public class DefaultLoginModel implements LoginModel {

    /**
     * Shared by all four methods for the model's lifetime.
     */
    private final NetworkRepository networkRepository;

    @Inject
    public DefaultLoginModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void loginFacebook(String userId, Callback<User> callback) {
        // The callback arrives from DefaultLoginPresenter, which decides on account-not-found
        // whether to sign up.
        networkRepository.loginFacebook(userId,
                new DefaultSplashModel.LoginCallback(User.LoginType.FACEBOOK, callback));
    }

    @Override
    public void signUpFacebook(String userId, String email, String fullName, Callback<User> callback) {
        // email and fullName may be null; they go to the repository unchanged.
        networkRepository.signUpFacebook(userId, email, fullName,
                new DefaultSplashModel.LoginCallback(User.LoginType.FACEBOOK, callback));
    }

    @Override
    public void loginMsisdn(String msisdn, String idToken, Callback<User> callback) {
        // msisdn comes from DefaultLoginPresenter with its "+" already removed; the Firebase
        // idToken is passed through as is.
        networkRepository.loginMsisdn(msisdn, idToken,
                new DefaultSplashModel.LoginCallback(User.LoginType.MSISDN, callback));
    }

    @Override
    public void signUpMsisdn(String msisdn, String idToken, Callback<User> callback) {
        networkRepository.signUpMsisdn(msisdn, idToken,
                new DefaultSplashModel.LoginCallback(User.LoginType.MSISDN, callback));
    }
}
