/*
 * Shows the subscription management screen inside the main activity. On attach it takes the host
 * as a MainScreenToolbarHelper and sets the toolbar to DEFAULT mode with a title, does so again on
 * every resume, and drops the host on detach. The description text is chosen from the current
 * user's subscription status, and the button opens a full-screen SubscriptionDialog. The presenter
 * reports back through the ManageSubscriptionView methods, which show toasts.
 */
package mm.com.sellel.a.screens.manage_subscription.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.screens.home.dialog_subscription.SubscriptionDialog;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionPresenter;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionView;

public class ManageSubscriptionFragment extends PresenterFragment<ManageSubscriptionPresenter, ManageSubscriptionView> implements ManageSubscriptionView {

    public static final String TAG = "ManageSubscriptionFragment";
    /**
     * Non-null only between attach and detach, and only when the host implements the helper.
     * updateToolbar does nothing while it is null.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and used right after it.
     */
    @BindView(R.id.tvManageSubscriptionDesc)
    AppCompatTextView tvManageSubscriptionDesc;
    @BindView(R.id.btnGooglePlaySubs)
    View btnGooglePlaySubs;

    public ManageSubscriptionFragment() {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the helper leaves the field null, so the toolbar is never
        // touched.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    // Below API 23 only onAttach(Activity) is invoked
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Skipped from API 23 on, where onAttach(Context) has already handled the host, so the
        // toolbar is not set up twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the activity, so its mode and title are applied again each time
        // this fragment resumes.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not keep hold of the activity.
        mainScreenToolbarHelper = null;
    }

    @Override
    protected ManageSubscriptionView getBindView() {
        // The fragment itself is the view the presenter binds to.
        return this;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.profile_details));
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_subscription, null);
        // Must come before the listener and text lines below, which use the bound fields.
        ButterKnife.bind(this, view);
      btnGooglePlaySubs.setOnClickListener(v -> showSubscriptionDialog());
      String subscriptionCurrentStatus = UserManager.getInstance().getUser().subscriptionCurrentStatus;
      // Only PAUSED, CANCELLED and ONHOLD change the text. Any other status, for example ACTIVE,
      // keeps the text set by the layout.
      switch (subscriptionCurrentStatus) {
        case "PAUSED":
          tvManageSubscriptionDesc.setText(R.string.paused_description);
          break;
        case "CANCELLED":
          tvManageSubscriptionDesc.setText(R.string.cancelled_description);
          break;
        case "ONHOLD":
          tvManageSubscriptionDesc.setText(R.string.on_hold_description);
          break;
        default:
          break;
      }
        return view;
    }

  @Override
  public void codeActivated() {
    // Closes this screen through the activity's back handling, then shows the confirmation toast.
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

  private void showSubscriptionDialog() {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.copyFrom(getActivity().getWindow().getAttributes());
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity());
    // The dialog's own window is sized to fill the screen in both directions before it is shown.
    subscriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    subscriptionDialog.show();
  }


}
