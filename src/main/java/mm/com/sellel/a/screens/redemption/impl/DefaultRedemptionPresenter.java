/*
 * Redeems a voucher through two chained network calls. It sends the code with the logged-in user's
 * phone number; on success it reloads that user's data, saves it to preferences and refreshes the
 * user manager, then tells the view the code is active. A failed send shows the server's message,
 * and a failed reload shows a generic error.
 */
package mm.com.sellel.a.screens.redemption.impl;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.VoucherResponse;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.redemption.RedemptionModel;
import mm.com.sellel.a.screens.redemption.RedemptionPresenter;
import mm.com.sellel.a.screens.redemption.RedemptionView;

public class DefaultRedemptionPresenter extends BasePresenter<RedemptionView> implements RedemptionPresenter {

    private RedemptionModel redemptionModel;

    public DefaultRedemptionPresenter(RedemptionModel redemptionModel) {
        this.redemptionModel = redemptionModel;
    }

    @Override
    public void sendRedeemCoupon(String text) {
        // Assumes a user is logged in; the phone number is read once, when the request starts.
        final String phoneNumber = UserManager.getInstance().getUser().phoneNumber;
        redemptionModel.sendCoupon(text, phoneNumber, new ObjectCallback<VoucherResponse>() {
            @Override
            public void onSuccess(VoucherResponse voucherResponse) {
                // The voucher response body is not used; success only triggers the user reload.
                updateUser();
            }

            @Override
            public void onFailure(int code, String message) {
                view().showErrorMessage(message);
            }
        });
    }

    private void updateUser() {
        User user = UserManager.getInstance().getUser();
        redemptionModel.getUserData(user.email, user.phoneNumber, new ObjectCallback<User>() {
            @Override
            public void onSuccess(User newUser) {
                // The new user is saved before the manager is refreshed, and the view is notified
                // only after both steps.
                PreferencesController.getInstance().saveUser(newUser);
                UserManager.getInstance().refresh();
                view().codeActivated();
            }

            @Override
            public void onFailure(int code, String message) {
                view().showError();
            }
        });
    }
}
