/*
 * Splash screen actions: the startup check and the update dialog's two buttons.
 */
package mm.com.sellel.a.screens.splash;

import mm.com.sellel.a.common.mvp.Presenter;

public interface SplashPresenter extends Presenter<SplashView> {

    void onUpdateConfirmClicked();

    void onUpdateCancelClicked();

    void firstStub();
}
