/*
 * Presenter contract for the subscription screen. It adds nothing to the base Presenter.
 */
package mm.com.sellel.a.screens.manage_subscription;

import mm.com.sellel.a.common.mvp.Presenter;

public interface ManageSubscriptionPresenter extends Presenter<ManageSubscriptionView> {

}
