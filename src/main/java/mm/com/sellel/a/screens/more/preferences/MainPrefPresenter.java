/*
 * Presenter contract for the main preferences screen; it receives the payment details of a
 * subscription upgrade and forwards them.
 */
package mm.com.sellel.a.screens.more.preferences;

import mm.com.sellel.a.common.mvp.Presenter;

public interface MainPrefPresenter extends Presenter<MainPrefView>{
    void upgradeSubscriptionPlan(String memberId, String region, String paymentCode, String orderId,
                                 Integer status, Float price, String currency, Integer months);
}
