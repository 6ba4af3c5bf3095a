/*
 * Preferences screen callbacks: the presenter shows a premium dialog of a given type, pushes the
 * loaded user's subscription, or reports an error message.
 */
package mm.com.sellel.a.screens.more.preferences;

import mm.com.sellel.a.common.mvp.BindView;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.home.dialog.payment.PremiumDialog;

public interface PreferenceView extends BindView {
    void showPremiumDialog(PremiumDialog.Type type);
    void setSubscription(User user);
    void showError(String error);
}
