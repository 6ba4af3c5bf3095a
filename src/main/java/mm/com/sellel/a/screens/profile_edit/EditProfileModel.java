/*
 * Model contract for editing profile fields. Each change method hands one new value off and
 * reports completion through a Callback with no payload, and getNetworkRepository exposes the
 * repository behind it.
 */
package mm.com.sellel.a.screens.profile_edit;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;

public interface EditProfileModel {

    void changeUsername(String newUsername, Callback<Void> callBack);

    void changeEmail(String newEmail, Callback<Void> callBack);

    void changePhoneNumber(String newPhone, Callback<Void> callBack);

    void changeGender(User.Gender newGender, Callback<Void> callback);

    void changeBirthday(long timeInMillis, Callback<Void> callback);

    NetworkRepository getNetworkRepository();
}
