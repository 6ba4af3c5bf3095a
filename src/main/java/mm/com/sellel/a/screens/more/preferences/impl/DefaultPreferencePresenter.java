/*
 * Presenter for the preferences screen that turns model callbacks into view updates.
 * getAccountSummary stores the fetched user in UserManager and then asks the view to redraw the
 * subscription items. checkMTP checks the current user's phone number and opens the custom-payment
 * dialog. Every view call first checks that a view is still attached, because the responses can
 * arrive after the view has gone.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.more.preferences.PreferenceModel;
import mm.com.sellel.a.screens.more.preferences.PreferencePresenter;
import mm.com.sellel.a.screens.more.preferences.PreferenceView;

public class DefaultPreferencePresenter extends BasePresenter<PreferenceView> implements PreferencePresenter {
    PreferenceModel model;

    public DefaultPreferencePresenter(PreferenceModel model) {
        this.model = model;
    }

    @Override
    public NetworkRepository getNetworkRepository() {
        return model.getNetworkRepository();
    }

    @Override
    public void getAccountSummary() {
        model.getAccountSummary(new ObjectCallback<User>() {
            @Override
            public void onSuccess(User object) {
                // The user is stored even when no view is attached, so the global user stays
                // current after the screen closes.
                UserManager.getInstance().setUser(object);
                if (isViewAttached()) {
                    // The fragment uses this user to decide which subscription items stay on the
                    // screen.
                    view().setSubscription(object);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (isViewAttached()) {
                    // The code and the message are joined with a space, so code 404 with "Not
                    // Found" shows "404 Not Found".
                    view().showError(code + " " + error);
                }
            }
        });
    }

    @Override
    public void checkMTP() {
        // Uses the phone number of the user currently held by UserManager, so a signed-in user is
        // required.
        model.isMTP(
                UserManager.getInstance().getUser().phoneNumber,
                new ObjectCallback<CheckMsisdn>() {
                    @Override
                    public void onSuccess(CheckMsisdn object) {
                        if (isViewAttached()) {
                            // Any successful response opens the custom-payment dialog; the
                            // returned CheckMsisdn is not inspected.
                            view().showPremiumDialog(PremiumDialog.Type.customPayment);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (isViewAttached()) {
                            view().showError(code + " " + error);
                        }
                    }
                });
    }
}
