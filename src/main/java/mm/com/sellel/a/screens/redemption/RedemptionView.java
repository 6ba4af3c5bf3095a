/*
 * Callbacks through which the redemption presenter reports activation, a generic error or a server
 * message.
 */
package mm.com.sellel.a.screens.redemption;

import mm.com.sellel.a.common.mvp.BindView;

public interface RedemptionView extends BindView {

    void codeActivated();

    void showError();

    void showErrorMessage(String s);
}
