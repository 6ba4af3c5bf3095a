/*
 * Data operations for the main preferences screen: fetching the account summary and reporting a
 * subscription payment, each delivering its result asynchronously through an ObjectCallback.
 */
package mm.com.sellel.a.screens.more.preferences;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.User;

public interface MainPrefModel {
    void getAccountSummary(ObjectCallback<User> callback);
    void upgradeSubscriptionPlan(String memberId, String region, String paymentCode, String orderId,
                                 Integer status, Float price, String currency, Integer months,
                                 ObjectCallback<Boolean> callback);
}
