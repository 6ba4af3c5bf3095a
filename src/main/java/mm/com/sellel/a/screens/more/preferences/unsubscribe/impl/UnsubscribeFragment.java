/*
 * Shows the unsubscribe screen. From the current user's payment type and MPT flag it either
 * explains how to cancel elsewhere or offers a button that asks the presenter to unsubscribe; the
 * presenter then calls showProgress, hideProgress, success or fail. Because the instance is
 * retained, progressDialog outlives the view: a dialog still open when the view is destroyed is
 * dismissed, and a new one is shown on the next onCreateView.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.impl;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeView;

/**
 * Allows for unsubscription
 *
 */
public class UnsubscribeFragment extends PresenterFragment<UnsubscribePresenter, UnsubscribeView> implements UnsubscribeView {

    @BindView(R.id.unsubscribe_button)
    public Button unsubscribe;

    @BindView(R.id.unsubscribe_title)
    public TextView moreInfoView;

    /**
     * Non-null while a request is pending; hideProgress clears it, onDestroyView only dismisses
     * it.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Retaining the instance keeps progressDialog across activity recreation, which the
        // re-show in onCreateView relies on.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unsubscribe, null);

        ButterKnife.bind(this, view);
        checkType();
        // A non-null field here means a request was still running when the old view went away;
        // showProgress builds a new dialog on the current activity.
        if (progressDialog != null) {
            showProgress();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the current activity's window; it is shown again in onCreateView.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }


    /**
     * Google payment users and non-MPT users get no button and a message built with
     * nextRenewalDate; only MPT users who do not pay through Google see the button.
     */
    private void checkType() {
        if (UserManager.getInstance().getUser().paymentType.equals("GOOGLE")) {
            unsubscribe.setVisibility(View.GONE);
            moreInfoView.setText(getString(R.string.unsubscribe_play_store, UserManager.getInstance().getUser().nextRenewalDate));
        } else {
            if (!UserManager.getInstance().getUser().isMPT) {
                unsubscribe.setVisibility(View.GONE);
                moreInfoView.setText(getString(R.string.unsubscribe_play_store, UserManager.getInstance().getUser().nextRenewalDate));
            } else {
                unsubscribe.setText(getString(R.string.unsubscribe_my));
                moreInfoView.setText(getString(R.string.unsubscribe_more_text));
            }
        }
    }

    @OnClick(R.id.unsubscribe_button)
    public void unsubscribe() {
        presenter.unsubscribe();
    }

    @Override
    public void hideProgress() {
        // Clearing the field records that nothing is pending, so a later onCreateView will not
        // show the dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is tied to the activity current at this call, and any earlier reference is
        // overwritten.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.wait), getString(R.string.loading));
    }

    @Override
    public void success() {
        // Hiding the button keeps the request from being sent again from this view.
        unsubscribe.setVisibility(View.GONE);
        moreInfoView.setText(getString(R.string.unsubscribe_more_text_success));

        // Member id and plan name are read from UserManager when success arrives.
        logUnsubscribe();
    }

    private void logUnsubscribe() {
        User user = UserManager.getInstance().getUser();
        EventLogger.getInstance().logUnsubscribe(user.memberId, user.planName);
    }

    @Override
    public void fail() {
        // On failure only a toast appears and the button stays, so the user can try again.
        Toast.makeText(getActivity(), R.string.fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected UnsubscribeView getBindView() {
        // The fragment is its own view, so the presenter calls back into this instance.
        return this;
    }
}
