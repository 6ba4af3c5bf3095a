package mm.com.sellel.a.screens.login;

import mm.com.sellel.a.common.mvp.BindView;

public interface LoginView extends BindView {
    void showProgress(boolean show);

    /**
     * reasonCode is the failure code of the sign-in or sign-up (-1 when there is no connection).
     */
    void showError(int reasonCode);

    /**
     * The user is signed in and stored: go on to the main screen.
     */
    void openMain();
}
