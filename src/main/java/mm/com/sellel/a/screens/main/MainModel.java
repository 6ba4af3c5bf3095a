/*
 * Declares the main screen's data operations: track status writes, track fetches, re-login, the
 * isMTP check, plan upgrade and account summary, each reporting through a callback instead of a
 * return value.
 */
package mm.com.sellel.a.screens.main;

import java.util.List;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;

public interface MainModel {

  void changeTrackStatus(String category, String trackId, Long pos, TrackStatus trackStatus);

  void getTrack(final String id, Callback<List<Track>> callback);

  void reLogin(Callback<User> userCallback);

  void isMTP(final Callback<PremiumDialog.Type> callback);

  /**
   * productType is passed as a String here; DefaultMainModel parses it with Integer.valueOf before
   * the network call.
   */
  void upgradeSubscriptionPlan(
      String productType,
      String productId,
      String clientType,
      String clientToken,
      Integer pricingPlanId,
      Float price,
      String currency,
      Integer promoLevel,
      ObjectCallback<Boolean> callback);

  void getAccountSummary(ObjectCallback<User> callback);

  NetworkRepository getNetworkRepository();
}
