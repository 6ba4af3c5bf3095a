/*
 * Presenter contract for the redemption screen; it takes the entered voucher code to redeem.
 */
package mm.com.sellel.a.screens.redemption;

import mm.com.sellel.a.common.mvp.Presenter;

public interface RedemptionPresenter extends Presenter<RedemptionView> {

    void sendRedeemCoupon(String text);
}
