/*
 * Model behind the preferences screen that forwards requests to the network repository.
 * getAccountSummary sends the current user's email and phone number, taken from UserManager, and
 * isMTP checks a given number. The repository itself is also exposed, so the fragment can pass it
 * to the payment dialogs it opens.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.CheckMsisdn;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.PreferenceModel;

public class DefaultPreferenceModel implements PreferenceModel {
    private final NetworkRepository networkRepository;

    @Inject
    DefaultPreferenceModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    /**
     * Returns the same injected instance every time; the fragment reaches it through the presenter
     * to build the premium and report-payment dialogs.
     */
    @Override
    public NetworkRepository getNetworkRepository() {
        return networkRepository;
    }

    @Override
    public void getAccountSummary(ObjectCallback<User> callback) {
        // Needs a signed-in user in UserManager, because both the email and the phone number come
        // from it.
        networkRepository.getAccountSummary(
                UserManager.getInstance().getUser().email,
                UserManager.getInstance().getUser().phoneNumber,
                callback);
    }

    @Override
    public void isMTP(String msisdn, ObjectCallback<CheckMsisdn> callback) {
        // The number is passed through as given; the caller chooses which one to check.
        networkRepository.isMTP(msisdn, callback);
    }


}
