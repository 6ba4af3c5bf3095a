/*
 * Presenter that runs a plan upgrade and then reloads the account so locally stored user data
 * matches the new plan. Once the upgrade succeeds it asks the model for the account summary,
 * stores the returned user through PreferencesController and then refreshes UserManager. If either
 * request fails, nothing happens: no error is shown, and the attached view is never used.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.more.preferences.MainPrefModel;
import mm.com.sellel.a.screens.more.preferences.MainPrefPresenter;
import mm.com.sellel.a.screens.more.preferences.MainPrefView;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

public class DefaultMainPrefPresenter extends BasePresenter<MainPrefView> implements MainPrefPresenter {
    MainPrefModel model;

    public DefaultMainPrefPresenter(MainPrefModel model) {
        this.model = model;
    }

    @Override
    public void upgradeSubscriptionPlan(String planId, String receiptId, String receipt, String currency, Integer months, Float price, String customerReference, Integer usedAt) {
        // The callback runs for any successful response; its Boolean value is not checked, so a
        // success that carries false still reloads the account.
        model.upgradeSubscriptionPlan(planId, receiptId, receipt, currency, months, price, customerReference, usedAt, new ObjectCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                // The summary is requested only after the upgrade succeeds, so the fetched user
                // already reflects the new plan.
                model.getAccountSummary(new ObjectCallback<User>() {
                    @Override
                    public void onSuccess(User object) {
                        // The user is saved before UserManager.refresh() is called, so the refresh
                        // runs after the new user has been stored.
                        PreferencesController.getInstance().saveUser(object);
                        UserManager.getInstance().refresh();
                    }

                    @Override
                    public void onFailure(int code, String error) {
                    }
                });
            }

            @Override
            public void onFailure(int code, String error) {
            }
        });
    }
}
