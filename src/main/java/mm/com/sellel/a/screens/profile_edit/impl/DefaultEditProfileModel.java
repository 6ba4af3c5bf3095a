/*
 * Implements EditProfileModel as a pass-through to NetworkRepository. Each change method forwards
 * its value and the caller's callback unchanged to the matching update call. The repository
 * therefore decides when, and on which thread, success or failure is reported. The repository is
 * injected once through the constructor and also handed back by getNetworkRepository.
 */
package mm.com.sellel.a.screens.profile_edit.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.profile_edit.EditProfileModel;

public class DefaultEditProfileModel implements EditProfileModel {

    private final NetworkRepository networkRepository;

    /**
     * Constructor.
     *
     * @param networkRepository {@link NetworkRepository}.
     */
    @Inject
    public DefaultEditProfileModel(NetworkRepository networkRepository) {
        this.networkRepository = networkRepository;
    }

    @Override
    public void changeUsername(String newUsername, Callback<Void> callBack) {
        // The callback is passed on as-is, so the presenter's anonymous callback is the object the
        // repository calls.
        networkRepository.updateName(newUsername, callBack);
    }

    @Override
    public void changeEmail(String newEmail, Callback<Void> callBack) {
        networkRepository.updateEmail(newEmail, callBack);
    }

    @Override
    public void changePhoneNumber(String newPhone, Callback<Void> callBack) {
        networkRepository.updatePhone(newPhone, callBack);

    }

    @Override
    public void changeGender(User.Gender newGender, Callback<Void> callback) {
        networkRepository.updateGender(newGender, callback);
    }

    @Override
    public void changeBirthday(long timeInMillis, Callback<Void> callback) {
        // The millisecond value is forwarded without conversion, so any time-zone or day rounding
        // is up to the repository.
        networkRepository.updateBirthday(timeInMillis, callback);
    }

    @Override
    public NetworkRepository getNetworkRepository() {
        return networkRepository;
    }
}
