/*
 * Declares the data operations the splash screen needs: reading the stored user, logging in again,
 * signing up by header number, fetching that header number and checking for app updates, all
 * reporting through callbacks.
 */
package mm.com.sellel.a.screens.splash;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.UpdateResponse;
import mm.com.sellel.a.model.retrofit.UserResponse;

public interface SplashModel {
    User getUser();

    void relogin(Callback<User> callback);

    void checkUpdates(String token, Callback<UpdateResponse> callback);

    void getXmsisdn(ObjectCallback callback);

    void reLoginMsisdnMpt(Callback<User> callback,String xMsisdn);

    void signUpMsisdnMpt(String s, Callback<UserResponse> userResponseCallback);
}
