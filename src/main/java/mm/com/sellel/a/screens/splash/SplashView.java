/*
 * Splash screen outputs: update dialog, external link, login or landing navigation.
 */
package mm.com.sellel.a.screens.splash;

import mm.com.sellel.a.common.mvp.BindView;

public interface SplashView extends BindView {

    void showUpdateDialog(boolean b);

    void openUrl(String url);

    void openLogin();

    void openLanding();
}
