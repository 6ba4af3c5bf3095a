/*
 * Hosts the splash screen and carries out the presenter's choices: the update dialog, opening the
 * update link, or moving to login or the main screen and finishing itself. On every resume it
 * first checks Google Play Services, and it starts the presenter's startup flow only when they are
 * available.
 */
package mm.com.sellel.a.screens.splash.impl;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterActivity;
import mm.com.sellel.a.common.utils.DialogUtils;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.splash.SplashPresenter;
import mm.com.sellel.a.screens.splash.SplashView;

public class SplashActivity extends PresenterActivity<SplashPresenter, SplashView> implements SplashView {

    private Dialog errorDialog;

    @Override
    public void showUpdateDialog(boolean optional) {
        // The confirm button opens the update link and the cancel button moves on to landing.
        DialogUtils.showUpdateDialog(optional, this, (dialog, which) -> {
            presenter.onUpdateConfirmClicked();
        }, (dialog, which) -> {
            presenter.onUpdateCancelClicked();
        });
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openLogin() {
        LoginActivity.Start(this);
        overridePendingTransition(android.R.anim.fade_in, R.anim.no_animation_long);
        finish();
    }

    @Override
    public void openLanding() {
        MainActivity.start(this);
        finish();
    }

    @Override
    protected SplashView getBindView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the Play Services dialog or from
        // another app starts the startup flow again.
        if(checkPlayServices()) {
            presenter.firstStub();
        }
    }

     private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // The error dialog is created once and then reused, and it is made non-cancelable
                // so the back key cannot dismiss it.
                if (errorDialog == null) {
                    errorDialog = googleAPI.getErrorDialog(this, result, 2404);
                    errorDialog.setCancelable(false);
                }

                if (!errorDialog.isShowing()) {
                    errorDialog.show();
                }
            }
        }
        // An error the user cannot resolve shows nothing and still returns false.
        return (result == ConnectionResult.SUCCESS);
    }
}
