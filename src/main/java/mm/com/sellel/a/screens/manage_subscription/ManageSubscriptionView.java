/*
 * Callbacks the subscription presenter can make: a code was activated, a generic error occurred,
 * or an error with a given message occurred.
 */
package mm.com.sellel.a.screens.manage_subscription;

import mm.com.sellel.a.common.mvp.BindView;

public interface ManageSubscriptionView extends BindView {
        void codeActivated();
        void showError();
        void showErrorMessage(String message);
}
