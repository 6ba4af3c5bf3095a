/*
 * Model for the subscription screen. Dagger builds it through the @Inject constructor, and it
 * keeps the given NetworkRepository in a final field.
 */
package mm.com.sellel.a.screens.manage_subscription.impl;

import javax.inject.Inject;

import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionModel;

public class DefaultManageSubscriptionModel implements ManageSubscriptionModel {
  private final NetworkRepository networkRepository;

  @Inject
  public DefaultManageSubscriptionModel(NetworkRepository networkRepository) {
    this.networkRepository = networkRepository;
  }
}
