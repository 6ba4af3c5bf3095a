/*
 * Implements the redemption model by forwarding each call unchanged to the network repository. The
 * repository performs the requests and invokes the supplied callbacks.
 */
package mm.com.sellel.a.screens.redemption.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.VoucherResponse;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.redemption.RedemptionModel;

public class DefaultRedemptionModel implements RedemptionModel {

    private final NetworkRepository networkRepository;

    /**
     * The repository arrives through constructor injection, so the dependency graph decides which
     * instance is shared.
     */
    @Inject
    public DefaultRedemptionModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void sendCoupon(String text, String phoneNumber, ObjectCallback<VoucherResponse> voucherResponseObjectCallback) {
        networkRepository.sendRedeemCode(text, phoneNumber, voucherResponseObjectCallback);
    }

    @Override
    public void getUserData(String email, String phoneNumber, ObjectCallback<User> callback) {
        // User data is fetched through the account-summary request, identified by email and phone
        // number.
        networkRepository.getAccountSummary(email, phoneNumber, callback);
    }
}
