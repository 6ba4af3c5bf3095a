/*
 * Implements the main screen's model by passing track status changes to the database repository
 * and track, login, isMTP, upgrade and account-summary requests to the network repository.
 * Re-login picks its path from the stored user's login type: Facebook reuses the current access
 * token, MSISDN first fetches a Firebase ID token, and both hand the server reply to
 * DefaultSplashModel.LoginCallback. In the re-login paths every local precondition failure is
 * reported as ResponseCode.ERROR_GENERIC. The isMTP check also updates the stored user's isMPT
 * flag and maps the reply to a PremiumDialog type.
 */
package mm.com.sellel.a.screens.main.impl;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

import javax.inject.Inject;

import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.repository.DatabaseRepository;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.main.MainModel;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashModel;

public class DefaultMainModel implements MainModel {

  /**
   * Only changeTrackStatus uses the database repository; every other operation goes through the
   * network repository.
   */
  private final DatabaseRepository databaseRepository;
  private final NetworkRepository networkRepository;

  @Inject
  DefaultMainModel(
      DatabaseRepository databaseRepository, NetworkRepository networkRepository) {
    this.databaseRepository = databaseRepository;
    this.networkRepository = networkRepository;
  }

  @Override
  public void changeTrackStatus(
      String category, String trackId, Long pos, TrackStatus trackStatus) {
    databaseRepository.changeTrackStatus(category, trackId, pos, trackStatus);
  }

  @Override
  public void getTrack(final String id, Callback<List<Track>> callback) {
    networkRepository.getTracks(id, callback);
  }

  @Override
  public void reLogin(Callback<User> userCallback) {
    // getUser is dereferenced without a check, so a user must be stored before reLogin is called.
    final User loginUser = UserManager.getInstance().getUser();
    switch (loginUser.loginType) {
      case FACEBOOK:
        reLoginFaceBook(userCallback);
        break;
      case MSISDN:
        reLoginMsisdn(userCallback);
        break;
    }
  }

  private void reLoginFaceBook(Callback<User> userCallback) {
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    // All three conditions must hold, a token exists, it is not expired and it carries a user id,
    // otherwise no request is sent and the callback gets ERROR_GENERIC at once.
    if (accessToken != null && !accessToken.isExpired() && !TextUtils.isEmpty(accessToken.getUserId())) {
      networkRepository.loginFacebook(
          accessToken.getUserId(),
          new DefaultSplashModel.LoginCallback(User.LoginType.FACEBOOK, userCallback));
    } else {
      userCallback.onFailure(ResponseCode.ERROR_GENERIC);
    }
  }

  private void reLoginMsisdn(Callback<User> userCallback) {
    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
    if (firebaseUser != null && firebaseUser.getPhoneNumber() != null) {
      // getIdToken(false) lets Firebase return a cached token while it is still valid; the login
      // request waits for that task to complete.
      firebaseUser
          .getIdToken(false)
          .addOnCompleteListener(
              task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                  // replace removes every plus sign, so a stored number written "+123" is sent as
                  // "123".
                  networkRepository.loginMsisdn(
                      firebaseUser.getPhoneNumber().replace("+", ""),
                      task.getResult().getToken(),
                      new DefaultSplashModel.LoginCallback(User.LoginType.MSISDN, userCallback));
                } else {
                  userCallback.onFailure(ResponseCode.ERROR_GENERIC);
                }
              });
    } else {
      userCallback.onFailure(ResponseCode.ERROR_GENERIC);
    }
  }

  @Override
  public void isMTP(Callback<PremiumDialog.Type> callback) {
    // Without a stored user the check is still sent, with an empty number, rather than skipped.
    String msisdn =
        UserManager.getInstance().getUser() != null
            ? UserManager.getInstance().getUser().phoneNumber
            : "";
    networkRepository.isMTP(
        msisdn,
        new ObjectCallback<CheckMsisdn>() {
          @Override
          public void onSuccess(CheckMsisdn checkMsisdn) {
            // The flag is written to the current user even when callback is null, so a null
            // callback still refreshes it. A user who signed out meanwhile has no flag to keep.
            if (UserManager.getInstance().getUser() != null) {
              UserManager.getInstance().getUser().isMPT = checkMsisdn.isMPT();
            }
            if (callback != null) {
              // Mapping: an MPT reply gives day; otherwise a country of "MM" gives suspended;
              // anything else gives customPayment.
              if (checkMsisdn.isMPT()) {
                callback.onSuccess(PremiumDialog.Type.day);
              } else if (checkMsisdn.getCountry().equals("MM")) {
                callback.onSuccess(PremiumDialog.Type.suspended);
              } else {
                callback.onSuccess(PremiumDialog.Type.customPayment);
              }
            }
          }

          @Override
          public void onFailure(int code, String message) {
            // Failures are dropped when no callback is given, as happens with the presenter's
            // isMTP.
            if (callback != null) {
              callback.onFailure(code);
            }
          }
        });
  }

  @Override
  public void upgradeSubscriptionPlan(
      String productType,
      String productId,
      String clientType,
      String clientToken,
      Integer pricingPlanId,
      Float price,
      String currency,
      Integer promoLevel,
      ObjectCallback<Boolean> callback) {
    networkRepository.upgradeSubscriptionPlan(
        Integer.valueOf(productType),
        productId,
        clientType,
        clientToken,
        pricingPlanId,
        price,
        currency,
        promoLevel,
        callback);
  }

  @Override
  public void getAccountSummary(ObjectCallback<User> callback) {
    // The stored user's email and phone number are read at call time and passed as the lookup
    // keys.
    networkRepository.getAccountSummary(
        UserManager.getInstance().getUser().email,
        UserManager.getInstance().getUser().phoneNumber,
        callback);
  }

  @Override
  public NetworkRepository getNetworkRepository() {
    return networkRepository;
  }
}
