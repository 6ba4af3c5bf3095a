/*
 * Presenter for the subscription screen. It extends BasePresenter typed to ManageSubscriptionView
 * and keeps the model passed to its constructor, adding no methods of its own.
 */
package mm.com.sellel.a.screens.manage_subscription.impl;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionModel;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionPresenter;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionView;

public class DefaultManageSubscriptionPresenter extends
        BasePresenter<ManageSubscriptionView> implements ManageSubscriptionPresenter {

  private ManageSubscriptionModel manageSubscriptionModel;

  public DefaultManageSubscriptionPresenter(ManageSubscriptionModel manageSubscriptionModel) {
    this.manageSubscriptionModel = manageSubscriptionModel;
  }
}
