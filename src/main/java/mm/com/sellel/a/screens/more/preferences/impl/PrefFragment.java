/*
 * Settings screen that shows the preference items, drives the subscription and payment entries and
 * reacts to language and offline-mode changes. On creation it loads the preference XML and asks
 * the presenter for the account summary; the presenter then calls setSubscription, which removes
 * or rewires the subscribe, unsubscribe and manage-subscription items based on the user's status
 * and payment type. Payment dialogs reuse the presenter's network repository and refetch the
 * summary once a reported payment is dismissed. The shared-preference listener is registered only
 * between onResume and onPause.
 */
package mm.com.sellel.a.screens.more.preferences.impl;

import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.media.session.MediaControllerCompat;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import mm.com.sellel.a.App;
import mm.com.sellel.a.R;
import mm.com.sellel.a.common.LocaleHelper;
import mm.com.sellel.a.common.events.EventOfflineModeChanged;
import mm.com.sellel.a.common.events.LocaleChanged;
import mm.com.sellel.a.common.events.NetworkState;
import mm.com.sellel.a.common.mvp.PreferencePresenterFragment;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PaymentChannel;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;
import mm.com.sellel.a.screens.home.dialog.payment.ReportPaymentDialog;
import mm.com.sellel.a.screens.home.dialog.payment.SubscriptionFailDialog;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;
import mm.com.sellel.a.screens.more.preferences.PreferencePresenter;
import mm.com.sellel.a.screens.more.preferences.PreferenceView;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment;
import mm.com.sellel.a.screens.redemption.impl.RedemptionFragment;

import org.greenrobot.eventbus.EventBus;

public class PrefFragment
        extends PreferencePresenterFragment<PreferencePresenter, PreferenceView> implements PreferenceView, SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, together with its presenter, when the activity is
        // recreated, which also happens after a language change.
        setRetainInstance(true);

        // Must run before any findPreference call, since the items only exist once the XML has
        // been loaded.
        addPreferencesFromResource(R.xml.preferences);

        Preference redemption = findPreference(getString(R.string.redemption));
        redemption.setOnPreferenceClickListener(preference -> {
                    openFragment(new RedemptionFragment(), getString(R.string.redemption));
                    // Returning false reports the click as not handled.
                    return false;
                }
        );
        // The result comes back through setSubscription, so the subscription items stay in their
        // XML state until the response arrives.
        getPresenter().getAccountSummary();
    }

    @Override
    protected PreferenceView getBindView() {
        return this;
    }

    @Override
    public void showPremiumDialog(PremiumDialog.Type type) {
        // Two paths: a carrier payment reported through the dialog, or an in-app purchase of type
        // "subs" started through PrefActivity's billing manager; the cast means this fragment must
        // be hosted by PrefActivity.
        new PremiumDialog(getActivity(), type, getPresenter().getNetworkRepository())
                .setMsisdnListener(new PremiumDialog.MsisdnListener() {
                    @Override
                    public void onSuccess(PaymentChannel paymentChannel, PremiumDialog.Type type) {
                        Dialog d = new ReportPaymentDialog(getActivity(), type, paymentChannel, getPresenter().getNetworkRepository());
                        // Refetches the summary on dismiss so the subscription items match
                        // whatever payment was just reported.
                        d.setOnDismissListener(dialog -> getPresenter().getAccountSummary());
                        d.show();
                    }

                    @Override
                    public void onError(PaymentChannel paymentChannel, PremiumDialog.Type type) {
                        new SubscriptionFailDialog(getActivity(), type).show();
                    }
                })
                .setBillingListener((paymentChannel, sku) -> {
                    ((PrefActivity) getActivity()).getBillingManager().initiatePurchaseFlow(sku.name(), paymentChannel, "subs");
                    ((PrefActivity) getActivity()).getBillingManager().setPaymentChannel(paymentChannel);
                }).show();
    }

    /**
     * Asks for confirmation first. On OK it sends the "action_logout" custom action to the media
     * controller, then logs out and opens the login screen once logout completes.
     */
    void onLogout() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.profile_logout)
                .content(R.string.profile_logout_text)
                .positiveText(android.R.string.ok)
                .onPositive((materialDialog, dialogAction) -> {
                    MediaControllerCompat.getMediaController(getActivity()).getTransportControls().sendCustomAction("action_logout", null);
                    UserManager.getInstance().logOut(aBoolean -> {
                        // The logout callback may run after the fragment has detached, when
                        // getActivity() is null.
                        if (getActivity() != null) {
                            if (getActivity().getIntent() != null) {
                                // Resets the host intent's POSITION extra to 0 before the login
                                // screen starts.
                                getActivity().getIntent().putExtra("POSITION", 0);
                            }
                            LoginActivity.Start(getActivity());
                        }
                    });
                })
                .negativeText(android.R.string.cancel)
                .autoDismiss(true)
                .show();
    }

    @Override
    public void showError(String error) {
        // A late presenter callback after detachment would otherwise have no activity for the
        // toast.
        if (isAdded()) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setSubscription(User user) {
        // Builds the menu from two independent checks, status then payment type; for example,
        // status "ACTIVE" with payment "CODAPAY" removes both the manage and unsubscribe items.
        PreferenceScreen screen = (PreferenceScreen) findPreference(getString(R.string.pref_screen));
        String paymentType = user.paymentType;
        Preference sub = findPreference(getString(R.string.pref_value_manage_subscription));
        Preference unsub = findPreference(getString(R.string.pref_value_unsubscribe));

        // ONHOLD, PAUSED and CANCELLED hide unsubscribe and make manage-subscription clickable;
        // any other status, or a null one, hides manage-subscription.
        if (user.subscriptionCurrentStatus != null) {
            switch (user.subscriptionCurrentStatus) {
                case "ONHOLD":
                case "PAUSED":
                case "CANCELLED":
                    if (unsub != null) {
                        screen.removePreference(unsub);
                    }
                    if (sub != null) {
                        sub.setOnPreferenceClickListener(v -> {
                            openFragment(new ManageSubscriptionFragment(), getString(R.string.manage_subscription));
                            return true;
                        });
                    }
                    break;
                default:
                    if (sub != null) {
                        screen.removePreference(sub);
                    }
            }
        } else {
            if (sub != null) {
                screen.removePreference(sub);
            }
        }

        // For CODAPAY, 2C2P and VOUCHER the unsubscribe item is removed. Any other type keeps it,
        // and it becomes "subscribe" for a free, non-suspended user or opens the unsubscribe
        // screen otherwise.
        if (!"CODAPAY".equals(paymentType) && !"2C2P".equals(paymentType) && !"VOUCHER".equals(paymentType)) {
            // A preference removed by an earlier call is no longer found
            if (unsub != null) {
                if (UserManager.getInstance().isFreePlan() && !UserManager.getInstance().isSuspended()) {
                    unsub.setTitle(R.string.subscribe);
                    unsub.setOnPreferenceClickListener(preference -> {
                        showPremiumDialog(PremiumDialog.Type.customPayment);
                        return true;
                    });
                } else {
                    unsub.setOnPreferenceClickListener(v -> {
                        openFragment(new UnsubscribeFragment(), getString(R.string.unsubscribe));
                        return true;
                    });
                }
            }
        } else {
            if (unsub != null) {
                screen.removePreference(unsub);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so changes are only handled while the screen is
        // in front.
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The locale is applied and the change broadcast before the activity is recreated, so the
        // rebuilt screen loads text in the new language.
        if (key.equals(PreferencesController.keyLanguage)) {
            LocaleHelper.onAttach(getActivity());
            logChangeLang();
            EventBus.getDefault().post(new LocaleChanged());
            getActivity().recreate();
        }

        if (key.equals(PreferencesController.keyOfflineMode)) {
            // Subscribers are told of the new offline setting before it is logged.
            EventBus.getDefault().post(new EventOfflineModeChanged());
            logChangeOfflineMode();
        }
    }

    private void logChangeOfflineMode() {
        // Logs the connectivity at the moment of the change together with the offline setting now
        // stored.
        EventLogger.getInstance().logOfflineMode(new NetworkState(NetworkState.getConnectivityStatus(App.getInstance().getApplicationContext())), PreferencesController.getInstance().isOfflineMode());
    }

    /**
     * Replaces the whole content area and uses the title both as the tag and as the back-stack
     * name, so Back returns to this screen with the reverse animations.
     */
    private void openFragment(Fragment fragment, String title) {
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.enter_from_right, R.animator.exit_to_left,
                        R.animator.enter_from_left, R.animator.exit_to_right)
                .replace(android.R.id.content, fragment, title)
                .addToBackStack(title)
                .commit();
    }

    private void logChangeLang() {
        // Any language value containing "en" is logged as English; every other value, including
        // one that is empty, is logged as Myanmar.
        if (PreferencesController.getInstance().getLanguage().contains("en")) {
            EventLogger.getInstance().logLanguageChange("English");
        } else {
            EventLogger.getInstance().logLanguageChange("Myanmar");
        }
    }
}
