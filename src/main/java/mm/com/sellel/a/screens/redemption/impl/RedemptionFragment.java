/*
 * Hosts the voucher entry screen. It binds an edit field and an OK button, passes non-empty codes
 * to the presenter, and turns presenter outcomes into toasts, leaving the screen through back
 * navigation once a code is activated. While attached to a host that implements the toolbar
 * helper, it sets the default toolbar mode and a title on attach and on each resume, and drops the
 * helper on detach.
 */
package mm.com.sellel.a.screens.redemption.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.redemption.RedemptionPresenter;
import mm.com.sellel.a.screens.redemption.RedemptionView;

public class RedemptionFragment extends PresenterFragment<RedemptionPresenter, RedemptionView> implements RedemptionView {

    public static final String TAG = "RedemptionFragment";
    /**
     * ButterKnife assigns these fields during the bind in onCreateView, so they cannot be private.
     */
    @BindView(R.id.etRedeem)
    EditText etRedeem;
    @BindView(R.id.btnRedemptionOK)
    View btnRedeemptionOK;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check keeps this overload from repeating the toolbar setup on systems where
        // onAttach(Context) has already done it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on resume, so returning to this screen applies its mode and title again.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no reference to the detached host remains; updateToolbar then does
        // nothing.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar(){
        if(mainScreenToolbarHelper != null){
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.profile_details));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters meant for the container are not
        // applied to the root view.
        View fragmentView = inflater.inflate(R.layout.fragment_redemption, null);
        ButterKnife.bind(this, fragmentView);
        btnRedeemptionOK.setOnClickListener(view -> {
            // TextUtils.isEmpty treats null and zero-length text alike; a code made only of spaces
            // still reaches the presenter.
            if (!TextUtils.isEmpty(etRedeem.getText())) {
                presenter.sendRedeemCoupon(etRedeem.getText().toString());
            } else {
                showToast(getString(R.string.enter_voucher_code));
            }
        });
        return fragmentView;
    }

    @Override
    protected RedemptionView getBindView() {
        return this;
    }

    @Override
    public void codeActivated() {
        hideKeyboard(etRedeem);
        getActivity().onBackPressed();
        showToast(getString(R.string.code_activated));
    }

    @Override
    public void showError() {
        showToast(getString(R.string.error_generic));
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the hide call is guarded; focus is cleared either
        // way.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }
}
