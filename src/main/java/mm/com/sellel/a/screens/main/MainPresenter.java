/*
 * Declares the main screen presenter, which drives a MainView, forwards track and subscription
 * work to its model, and holds the next category id and type between a setter and its getter.
 */
package mm.com.sellel.a.screens.main;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.repository.network.NetworkRepository;

public interface MainPresenter extends Presenter<MainView> {

  void changeTrackStatus(String category, String trackId, Long pos, TrackStatus trackStatus);

  void setNextCategory(String nextCategoryId);

  void setNextCategoryType(String nextCategoryType);

  String getNextCategory();

  String getNextCategoryType();

  void getTrackById(String id);

  void reLogin();

  void checkSubscribedPremiumTrail();

  void isMTP();

  /**
   * Unlike the model method, no callback is taken; the result is handled inside the presenter.
   */
  void upgradeSubscriptionPlan(
      String productType,
      String productId,
      String clientType,
      String clientToken,
      Integer pricingPlanId,
      Float price,
      String currency,
      Integer promoLevel);

  void updateAccountSummary();

  NetworkRepository getNetworkRepository();
}
