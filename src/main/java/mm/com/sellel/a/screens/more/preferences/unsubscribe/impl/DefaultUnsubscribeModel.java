/*
 * Sends the unsubscribe request for the signed-in user by passing that user's phone number to the
 * network repository, which reports back through the caller's callback.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeModel;

public class DefaultUnsubscribeModel implements UnsubscribeModel {

    NetworkRepository networkRepository;

    @Inject
    public DefaultUnsubscribeModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void unsubscribe(ObjectCallback<Boolean> callback) {
        // The user is read from UserManager at call time, so a user must be set before this runs.
        networkRepository.unsubscribe(UserManager.getInstance().getUser().phoneNumber, callback);
    }
}
