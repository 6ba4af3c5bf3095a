/*
 * Model for the plan-upgrade flow that passes each request on to the injected network repository,
 * with results delivered through the caller's callback. Before calling the repository,
 * upgradeSubscriptionPlan turns the plan id from text into a number, and getAccountSummary fills
 * in the email and phone number of the user currently held by UserManager.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.MainPrefModel;

public class DefaultMainPrefModel implements MainPrefModel {

    private final NetworkRepository networkRepository;

    @Inject
    DefaultMainPrefModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void upgradeSubscriptionPlan(String planId, String receiptId, String receipt, String currency, Integer months, Float price, String customerReference, Integer usedAt, ObjectCallback<Boolean> callback) {
        // Integer.valueOf parses planId as a decimal number, so "12" becomes 12; text that is not
        // a number, or null, throws NumberFormatException before any request is sent.
        networkRepository.upgradeSubscriptionPlan(
                Integer.valueOf(planId), receiptId, receipt, currency,
                months, price, customerReference, usedAt, callback);
    }

    @Override
    public void getAccountSummary(ObjectCallback<User> callback) {
        // Needs a signed-in user: getUser() is called once for the email and once for the phone
        // number.
        networkRepository.getAccountSummary(
                UserManager.getInstance().getUser().email,
                UserManager.getInstance().getUser().phoneNumber,
                callback);
    }
}
