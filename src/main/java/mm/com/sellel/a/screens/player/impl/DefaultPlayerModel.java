/*
 * Supplies the player screen's data by forwarding audio-URL and track-info lookups to the network
 * repository, and re-authenticates the stored user against the backend. Re-login picks its path
 * from the user's login type. Facebook users are checked against the SDK's current access token.
 * Phone-number users are checked against Firebase, which must issue an ID token asynchronously.
 * Either path gives the backend reply to a shared login callback that reports to the caller's
 * listener.
 */
package mm.com.sellel.a.screens.player.impl;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.tracks.CommonDefaultTracksModel;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.TracksResponse;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.player.PlayerModel;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashModel;

/**
 * Implementation of {@link PlayerModel}
 */

public class DefaultPlayerModel  extends CommonDefaultTracksModel implements PlayerModel {


    @Inject
    public DefaultPlayerModel(NetworkRepository networkRepository, DatabaseRepository databaseRepository) {
        // The repositories go into fields inherited from the base tracks model, since this class
        // declares none of its own.
        this.networkRepository = networkRepository;
        this.databaseRepository = databaseRepository;
    }

    @Override
    public void getTrackAudioURL(String id, ObjectCallback<String> listener) {
        networkRepository.getTrackAudioURL(id, "256", listener);
    }

    @Override
    public void getTrackInfo(String id, ObjectCallback<TracksResponse> listener) {
        networkRepository.getTracks(id, listener);
    }

    @Override
    public void reLogin(Callback<User> listener) {
        User user = UserManager.getInstance().getUser();

        if (user.loginType == User.LoginType.FACEBOOK){
            AccessToken accessToken = AccessToken.getCurrentAccessToken();

            // An access token that is absent, expired or has no user id fails at once, without a
            // network call.
            if (accessToken == null || accessToken.isExpired() || TextUtils.isEmpty(accessToken.getUserId())){
                listener.onFailure(ResponseCode.ERROR_GENERIC);
            } else {
                // The Facebook user id alone identifies the account to the backend, and the login
                // callback is tagged with the Facebook type.
                networkRepository.loginFacebook(accessToken.getUserId(), new DefaultSplashModel.LoginCallback(User.LoginType.FACEBOOK, listener));
            }
        }
        else if (user.loginType == User.LoginType.MSISDN){
            // Firebase keeps its own signed-in user, so a missing user or phone number means there
            // is nothing to re-login with.
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser == null || firebaseUser.getPhoneNumber() == null)
                listener.onFailure(ResponseCode.ERROR_GENERIC);
            else {
                // Passing false lets Firebase return its cached ID token while it is still valid
                // instead of forcing a refresh; the listener runs once the task completes.
                firebaseUser.getIdToken(false).addOnCompleteListener(task -> {
                    // The leading plus is stripped before sending, so "+12345" goes out as
                    // "12345", together with the fresh ID token.
                    if (task.isSuccessful() && task.getResult() != null)
                        networkRepository.loginMsisdn(firebaseUser.getPhoneNumber().replace("+", ""), task.getResult().getToken(), new DefaultSplashModel.LoginCallback(User.LoginType.MSISDN, listener));
                    else
                        listener.onFailure(ResponseCode.ERROR_GENERIC);
                });
            }
        }
    }
}
