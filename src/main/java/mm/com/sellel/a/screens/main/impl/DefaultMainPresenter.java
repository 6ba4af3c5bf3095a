/*
 * Drives the main screen by forwarding requests to its MainModel and turning callback results into
 * view calls or app-wide effects. Track fetches play on the view only when tracks came back and a
 * view is present; a successful re-login posts TokenExpired(false) on the default EventBus. After
 * a plan upgrade or an account-summary request, a returned user is saved to preferences and
 * UserManager is refreshed, and updateAccountSummary then runs the isMTP check whichever way the
 * summary request ends. Most failure callbacks are empty, so those errors leave the view
 * unchanged.
 */
package mm.com.sellel.a.screens.main.impl;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.events.TokenExpired;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.main.MainModel;
import mm.com.sellel.a.screens.main.MainPresenter;
import mm.com.sellel.a.screens.main.MainView;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

import org.greenrobot.eventbus.EventBus;

public class DefaultMainPresenter extends BasePresenter<MainView> implements MainPresenter {

  private final MainModel model;
  /**
   * Plain fields written by the setters and read back unchanged; they start null and are not tied
   * to any request.
   */
  private String nextCategoryId;
  private String nextCategoryType;

  public DefaultMainPresenter(MainModel model) {
    this.model = model;
  }

  @Override
  public void changeTrackStatus(
      String category, String trackId, Long pos, TrackStatus trackStatus) {
    model.changeTrackStatus(category, trackId, pos, trackStatus);
  }

  @Override
  public void setNextCategory(String nextCategoryId) {
    this.nextCategoryId = nextCategoryId;
  }

  @Override
  public void setNextCategoryType(String nextCategoryType) {
    this.nextCategoryType = nextCategoryType;
  }

  @Override
  public String getNextCategory() {
    return this.nextCategoryId;
  }

  @Override
  public String getNextCategoryType() {
    return this.nextCategoryType;
  }

  @Override
  public void getTrackById(String id) {
    model.getTrack(
        id,
        new Callback<List<Track>>() {
          @Override
          public void onSuccess(List<Track> tracks) {
            // Null or empty results are ignored, and the view is checked because the reply can
            // arrive after the view is gone.
            if (tracks != null && !tracks.isEmpty() && view() != null) {
              view().playTracks(id, tracks);
            }
          }

          @Override
          public void onFailure(int code) {}
        });
  }

  @Override
  public void reLogin() {
    model.reLogin(
        new Callback<User>() {
          @Override
          public void onSuccess(User user) {
            // The returned user is not used here; only the success signal is posted.
            EventBus.getDefault().post(new TokenExpired(false));
          }

          @Override
          public void onFailure(int code) {}
        });
  }

  @Override
  public void checkSubscribedPremiumTrail() {
    model.isMTP(
        new Callback<PremiumDialog.Type>() {
          @Override
          public void onSuccess(PremiumDialog.Type type) {
            if (isViewAttached()) {
              view().showSubscribeDialog(PremiumDialog.Type.customPayment);
            }
          }

          @Override
          public void onFailure(int code) {}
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
      Integer promoLevel) {
    model.upgradeSubscriptionPlan(
        productType,
        productId,
        clientType,
        clientToken,
        pricingPlanId,
        price,
        currency,
        promoLevel,
        new ObjectCallback<Boolean>() {
          @Override
          public void onSuccess(Boolean aBoolean) {
            // The Boolean result is not inspected: any success reply triggers the account-summary
            // fetch, which saves the returned user and refreshes UserManager so later reads see
            // the updated account.
            model.getAccountSummary(
                new ObjectCallback<User>() {
                  @Override
                  public void onSuccess(User user) {
                    PreferencesController.getInstance().saveUser(user);
                    UserManager.getInstance().refresh();
                  }

                  @Override
                  public void onFailure(int code, String message) {}
                });
          }

          @Override
          public void onFailure(int code, String message) {}
        });
  }

  @Override
  public NetworkRepository getNetworkRepository() {
    return model.getNetworkRepository();
  }

  @Override
  public void updateAccountSummary() {
    model.getAccountSummary(
        new ObjectCallback<User>() {
          @Override
          public void onSuccess(User user) {
            PreferencesController.getInstance().saveUser(user);
            UserManager.getInstance().refresh();
            // Calls the presenter's own isMTP, so the check runs only while a view is attached, on
            // both success and failure.
            isMTP();
          }

          @Override
          public void onFailure(int code, String message) {
            isMTP();
          }
        });
  }

  @Override
  public void isMTP() {
    if (isViewAttached()) {
      // Passes a null callback: the model still updates the stored user's flag, but nothing
      // reaches the view.
      model.isMTP(null);
    }
  }
}
