/*
 * Presenter contract for the profile-edit screen: the view reports each edited field through its
 * own on...Changed method, and the model's NetworkRepository is passed through.
 */
package mm.com.sellel.a.screens.profile_edit;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;

public interface EditProfilePresenter extends Presenter<EditProfileView> {

    void onNameChanged(String newName);

    void onEmailChanged(String newEmail);

    void onPhoneChanged(String newPhone);

    void onGenderChanged(User.Gender newGender);

    void onDobChanged(long timeInMillis);

    NetworkRepository getNetworkRepository();
}
