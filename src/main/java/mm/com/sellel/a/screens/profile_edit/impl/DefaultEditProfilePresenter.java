/*
 * Presenter for the profile-edit screen: it sends each edited field to the model and mirrors a
 * per-field request state onto the view's progress indicators. Each on...Changed method skips the
 * request when the value equals the one in the cached User, marks that field LOADING, and on
 * success writes the value into the User and saves it through UserManager. Five separate int
 * states let several fields load at once. updateView re-reads the user and replays all five states
 * onto a newly bound view, while helpers skip view calls whenever no view is attached.
 */
package mm.com.sellel.a.screens.profile_edit.impl;

import android.text.TextUtils;

import mm.com.sellel.a.common.callback.Callback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.profile_edit.EditProfileModel;
import mm.com.sellel.a.screens.profile_edit.EditProfilePresenter;
import mm.com.sellel.a.screens.profile_edit.EditProfileView;

public class DefaultEditProfilePresenter extends BasePresenter<EditProfileView> implements EditProfilePresenter {

    /**
     * State codes: IDLE before any request, LOADING while one is pending, REQUEST_SUCCESS once its
     * callback has run; only LOADING turns progress on.
     */
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int REQUEST_SUCCESS = 2;

    private final EditProfileModel model;

    /**
     * One state per field, so a pending email request does not affect the username indicator; a
     * second edit of the same field sets LOADING again even if the earlier request has not
     * answered.
     */
    private int usernameLoadingState = IDLE;

    private int emailLoadingState = IDLE;

    private int phoneLoadingState = IDLE;

    private int birthdayLoadingState = IDLE;

    private int genderLoadingState = IDLE;

    /**
     * Taken from UserManager at construction and again whenever a view binds, since the cached
     * presenter outlives the user object (a new sign-in or account refresh replaces it). Successful
     * changes are written into this object before saveUser().
     */
    private User user;


    /**
     * The user is read here as well, so on...Changed can compare values even before any view has
     * bound.
     */
    public DefaultEditProfilePresenter(EditProfileModel model) {
        this.model = model;
        this.user = UserManager.getInstance().getUser();
    }

    @Override
    public void updateView() {
        user = UserManager.getInstance().getUser();
        // Re-applies the username, email, phone, gender and birthday states to the current view, so
        // a request still pending shows progress again.
        updateUsernameLoadingState();
        updateEmailLoadingState();
        updatePhoneLoadingState();
        updateGenderLoadingState();
        updateBirthdayLoadingState();
    }

    @Override
    public void onNameChanged(final String newName) {
        // TextUtils.equals treats two nulls as equal, so passing null when the stored name is null
        // sends nothing, while "" against a stored null counts as a change and sends a request.
        if (TextUtils.equals(user.userName, newName)) {
            return;
        }
        // LOADING must be set before the model call so that a callback that finishes synchronously
        // leaves REQUEST_SUCCESS rather than being overwritten afterwards.
        usernameLoadingState = LOADING;

        model.changeUsername(newName, new Callback<Void>() {
            @Override
            public void onSuccess(Void callBack) {
                // saveUser() takes no argument, so the new name reaches storage only because it is
                // written into the object returned by getUser().
                usernameLoadingState = REQUEST_SUCCESS;
                updateUsernameLoadingState();
                user.userName = newName;
                UserManager.getInstance().saveUser();
            }

            @Override
            public void onFailure(int failureCode) {
                // On failure the state also leaves LOADING, so the indicator stops, but the User
                // keeps its old name and nothing is saved.
                usernameLoadingState = REQUEST_SUCCESS;
                updateUsernameLoadingState();
            }
        });
        // This shows progress while the request is pending; if the callback already ran
        // synchronously, it re-applies the finished state and hides it.
        updateUsernameLoadingState();
    }

    @Override
    public void onEmailChanged(final String newEmail) {
        // Same flow as onNameChanged: unchanged email returns early, success updates and saves the
        // User, and failure only clears progress.
        if (TextUtils.equals(user.email, newEmail)) {
            return;
        }
        emailLoadingState = LOADING;
        model.changeEmail(newEmail, new Callback<Void>() {
            @Override
            public void onSuccess(Void callBack) {
                emailLoadingState = REQUEST_SUCCESS;
                updateEmailLoadingState();
                user.email = newEmail;
                UserManager.getInstance().saveUser();
            }

            @Override
            public void onFailure(int failureCode) {
                emailLoadingState = REQUEST_SUCCESS;
                updateEmailLoadingState();
            }
        });
        updateEmailLoadingState();
    }

    @Override
    public void onPhoneChanged(final String newPhone) {
        if (TextUtils.equals(user.phoneNumber, newPhone)) {
            return;
        }
        phoneLoadingState = LOADING;
        model.changePhoneNumber(newPhone, new Callback<Void>() {
            @Override
            public void onSuccess(Void callBack) {
                phoneLoadingState = REQUEST_SUCCESS;
                updatePhoneLoadingState();
                user.phoneNumber = newPhone;
                UserManager.getInstance().saveUser();
            }

            @Override
            public void onFailure(int failureCode) {
                phoneLoadingState = REQUEST_SUCCESS;
                updatePhoneLoadingState();
            }
        });
        updatePhoneLoadingState();
    }

    @Override
    public void onGenderChanged(final User.Gender newGender) {
        // The enum is compared by identity, so a null gender on both sides also counts as
        // unchanged and sends nothing.
        if (user.gender == newGender) {
            return;
        }
        genderLoadingState = LOADING;
        model.changeGender(newGender, new Callback<Void>() {
            @Override
            public void onSuccess(Void callBack) {
                genderLoadingState = REQUEST_SUCCESS;
                updateGenderLoadingState();
                user.gender = newGender;
                UserManager.getInstance().saveUser();
            }

            @Override
            public void onFailure(int failureCode) {
                genderLoadingState = REQUEST_SUCCESS;
                updateGenderLoadingState();
            }
        });
        updateGenderLoadingState();
    }

    @Override
    public void onDobChanged(final long timeInMillis) {
        // Compared as exact milliseconds, so the same calendar day picked at a different time of
        // day counts as a change and is sent.
        if (user.birthdayDate == timeInMillis) {
            return;
        }
        birthdayLoadingState = LOADING;
        model.changeBirthday(timeInMillis, new Callback<Void>() {
            @Override
            public void onSuccess(Void callBack) {
                birthdayLoadingState = REQUEST_SUCCESS;
                updateBirthdayLoadingState();
                user.birthdayDate = timeInMillis;
                UserManager.getInstance().saveUser();
            }

            @Override
            public void onFailure(int failureCode) {
                birthdayLoadingState = REQUEST_SUCCESS;
                updateBirthdayLoadingState();
            }
        });
        updateBirthdayLoadingState();
    }

    @Override
    public NetworkRepository getNetworkRepository() {
        // Delegates to the model so that the view side reaches the repository without holding the
        // model.
        return model.getNetworkRepository();
    }


    /**
     * All five helpers share this shape: with no bound view the state stays stored for updateView
     * to apply later, and IDLE and REQUEST_SUCCESS both hide the indicator.
     */
    private void updateUsernameLoadingState() {
        if (view() != null) {
            view().setProgressUserName(usernameLoadingState == LOADING);
        }
    }

    private void updateEmailLoadingState() {
        if (view() != null) {
            view().setProgressEmail(emailLoadingState == LOADING);
        }
    }

    private void updatePhoneLoadingState() {
        if (view() != null) {
            view().setProgressPhone(phoneLoadingState == LOADING);
        }
    }

    private void updateGenderLoadingState() {
        if (view() != null) {
            view().setProgressGender(genderLoadingState == LOADING);
        }
    }

    private void updateBirthdayLoadingState() {
        if (view() != null) {
            view().setProgressDob(birthdayLoadingState == LOADING);
        }
    }


}
