/*
 * Shows an offline notice in the main screen, hiding the toolbar of a host that implements
 * MainScreenToolbarHelper, and lets the user switch back online. The button turns offline mode
 * off, clears the MainActivity back stack, recreates the activity and then logs the switch with
 * the current connectivity.
 */
package mm.com.sellel.a.screens.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mm.com.sellel.a.App;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;

public class OfflineFragment extends Fragment {

  /**
   * Set only when the host implements the helper; stays null otherwise.
   */
  private MainScreenToolbarHelper mainScreenToolbarHelper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof MainScreenToolbarHelper) {
      mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
      mainScreenToolbarHelper.setToolbarVisibility(false);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Below API 23 onAttach(Context) is not called by the platform
    if (Build.VERSION.SDK_INT < 23) {
      if (activity instanceof MainScreenToolbarHelper) {
        mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
        mainScreenToolbarHelper.setToolbarVisibility(false);
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the container's layout params are not applied, and the view
    // is returned unattached for the fragment manager to add.
    View view = inflater.inflate(R.layout.view_offline_mode, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.btn_go_to_online)
  public void onOnline() {
    PreferencesController.getInstance().setOfflineMode(false);
    ((MainActivity) getActivity()).clearBackStack();
    getActivity().recreate();
    // Logging runs after the preference write, so isOfflineMode reads the value just set.
    goOnline();
  }

  private void goOnline() {
    EventLogger.getInstance()
        .logGoOnline(
            new NetworkState(
                NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext())),
            PreferencesController.getInstance().isOfflineMode());
  }
}
