/*
 * Drives the splash screen's startup decision. firstStub either fetches the header phone number or
 * checks the stored user. execute then opens login when the user lacks a token or login type, or
 * renews the session. A successful login or sign-up leads to an update check, whose answer either
 * shows the update dialog or opens landing. The inner callbacks share the presenter's fields:
 * openLogin, openLanding and updateResponse record the outcome so updateView can replay it to a
 * view that attaches later, and xMsisdn decides whether an unknown account gets signed up.
 */
package mm.com.sellel.a.screens.splash.impl;

import mm.com.sellel.a.App;
import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.callback.UniversalCallback;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.common.utils.VersionUtils;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.model.retrofit.GetMsisidn;
import mm.com.sellel.a.model.retrofit.UpdateResponse;
import mm.com.sellel.a.model.retrofit.UserResponse;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.splash.SplashModel;
import mm.com.sellel.a.screens.splash.SplashPresenter;
import mm.com.sellel.a.screens.splash.SplashView;

public class DefaultSplashPresenter extends BasePresenter<SplashView> implements SplashPresenter {
    private final SplashModel model;
    private UpdateResponse updateResponse;
    private boolean openLogin;
    private boolean openLanding;
    /**
     * Set only after the header lookup reports a number; while it is null, LoginCallback never
     * attempts a sign-up.
     */
    private String xMsisdn;

    public DefaultSplashPresenter(SplashModel model) {
        this.model = model;
    }

    @Override
    public void updateView() {
        super.updateView();
        // Each recorded outcome is sent again, so a view that missed a navigation or the update
        // dialog while detached still receives it.
        if (view() != null) {
            if (updateResponse != null) {
                view().showUpdateDialog(updateResponse.optional);
            }
            if (openLogin) {
                view().openLogin();
            }
            if (openLanding) {
                view().openLanding();
            }
        }
    }


    @Override
    public void onUpdateConfirmClicked() {
        if (view() != null) {
            view().openUrl(updateResponse.path);
        }
    }

    @Override
    public void onUpdateCancelClicked() {
        openLanding = true;
        if (view() != null) {
            view().openLanding();
        }
    }

    @Override
    public void firstStub() {
        User user = model.getUser();
        // The header lookup is tried only when no user is stored and the connectivity status is 2;
        // otherwise the stored user, possibly null, goes to execute.
        if(user == null && NetworkState.getConnectivityStatus(App.getInstance()) == 2) {
            model.getXmsisdn(new XmsisdnCallback());
        }else {
            execute(user);
        }
    }

    public void execute(User user) {
        if (user == null || user.authorizationToken == null || user.loginType == null) {
            openLogin();
        }else {
            reLogin(user);
        }
    }

    private void reLogin(User user) {
        switch (user.loginType) {
            case MSISDN_MPT:
                // An MPT user is renewed by looking up the header number again, which needs
                // connectivity status 2; without it the user goes straight to landing and no
                // update check runs.
                if(NetworkState.getConnectivityStatus(App.getInstance()) == 2) {
                    model.getXmsisdn(new XmsisdnCallback());
                }else {
                    openLanding = true;
                    if (view() != null) {
                        view().openLanding();
                    }
                }
                break;
            case MSISDN:
                // Both MSISDN and FACEBOOK go through model.relogin, which picks the provider from
                // the stored user's login type.
                model.relogin(new LoginCallback());
                break;
            case FACEBOOK:
                model.relogin(new LoginCallback());
                break;

        }
    }

    private void openLogin() {
        openLogin = true;
        if (view() != null) {
            view().openLogin();
        }
    }


    private class UpdateCallback extends UniversalCallback<UpdateResponse> {

        @Override
        public void onSuccess(UpdateResponse updateResponse) {
            DefaultSplashPresenter.this.updateResponse = updateResponse;
            // The installed version "1.4" is older than the one offered by the server
            if (VersionUtils.compareVersionNames("1.4", updateResponse.version) == -1) {
                if (view() != null) {
                    view().showUpdateDialog(updateResponse.optional);
                }
            }else {
                // Any comparison result other than -1 lands here, and clearing updateResponse
                // keeps updateView from showing the dialog again.
                DefaultSplashPresenter.this.updateResponse = null;
                openLanding = true;
                if (view() != null) {
                    view().openLanding();
                }
            }
        }

        @Override
        public void onFailure(int reasonCode) {
            // An expired or invalid token leaves the screen without any navigation; every other
            // failure still opens landing.
            if (reasonCode != ResponseCode.ERROR_TOKEN_EXPIRED && reasonCode != ResponseCode.ERROR_INVALID_TOKEN) {
                openLanding = true;
                if (view() != null) {
                    view().openLanding();
                }
            }
        }
    }

    private class LoginCallback extends UniversalCallback<User> {

        @Override
        public void onSuccess(User user) {
            onPostExecute();
        }

        @Override
        public void onFailure(int reasonCode) {
            if (reasonCode == ResponseCode.ERROR_ACC_NOT_FOUND && xMsisdn != null) {
                // A header number that has no account yet is signed up.
                model.signUpMsisdnMpt(xMsisdn, new SignInCallback());
            } else {
                openLogin();
            }
        }

        private void onPostExecute() {
            User user = model.getUser();
            // A login that stored no token cannot run the update check, so the user is sent to
            // login instead.
            if (user != null && user.authorizationToken != null) {
                model.checkUpdates(user.authorizationToken, new UpdateCallback());
            }else {
                openLogin = true;
                if (view() != null) {
                    view().openLogin();
                }
            }
        }

    }

    private class XmsisdnCallback implements ObjectCallback<GetMsisidn> {

        @Override
        public void onSuccess(GetMsisidn getMsisidn) {
            if(getMsisidn.isMsisdn()) {
                // Square brackets are stripped, so "[12345]" becomes "12345", before the number is
                // used for the MPT login and kept for a later sign-up.
                xMsisdn = getMsisidn.getxMsisdn().replace("[", "").replace("]", "");
                model.reLoginMsisdnMpt(new LoginCallback(), xMsisdn);
            }else {
                // Without a header number the stored user is handled as usual, and a null user
                // ends at the login screen.
                execute(model.getUser());
            }
        }

        @Override
        public void onFailure(int reasonCode, String errorMessage) {
            // A failed lookup logs out before opening login.
            UserManager.getInstance().logOut(b -> {
                openLogin();
            });
        }
    }

    private class SignInCallback extends UniversalCallback<UserResponse> {

        @Override
        public void onSuccess(UserResponse userResponse) {
            User user =userResponse.toUser();
            // The new account is tagged MSISDN_MPT, made current and saved, then goes through the
            // update check like any other login.
            user.loginType =(User.LoginType.MSISDN_MPT);
            UserManager.getInstance().setUser(user);
            PreferencesController.getInstance().saveUser(user);
            model.checkUpdates(user.authorizationToken, new UpdateCallback());
        }

        @Override
        public void onFailure(int reasonCode) {
            if(UserManager.getInstance().getUser() != null) {
                // A stored user is logged out first; with none stored, login opens at once.
                UserManager.getInstance().logOut(b -> openLogin());
            }else {
                openLogin();
            }
        }
    }
}
