/*
 * Injects the presenter into a ManageSubscriptionFragment. injectMembers takes one value from the
 * presenter provider and passes it to the PresenterFragment injector's injectPresenter.
 */
package mm.com.sellel.a.screens.manage_subscription.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionPresenter;

public final class ManageSubscriptionFragment_MembersInjector implements
    MembersInjector<ManageSubscriptionFragment> {
  private final Provider<ManageSubscriptionPresenter> presenterProvider;

  public ManageSubscriptionFragment_MembersInjector(Provider<ManageSubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManageSubscriptionFragment> create(
      Provider<ManageSubscriptionPresenter> presenterProvider) {
    return new ManageSubscriptionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManageSubscriptionFragment instance) {
    // The provider is asked for the presenter on each injectMembers call, not when this injector
    // is built.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
