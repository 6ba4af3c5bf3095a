/*
 * Defines the redemption screen's data access: sending a voucher code tied to a phone number, and
 * fetching a user's data. Both report their results asynchronously through an ObjectCallback
 * rather than return values.
 */
package mm.com.sellel.a.screens.redemption;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.VoucherResponse;

public interface RedemptionModel {

    void sendCoupon(String text, String phoneNumber, ObjectCallback<VoucherResponse> voucherResponseObjectCallback);

    void getUserData(String email, String phoneNumber, ObjectCallback<User> callback);
}
