/*
 * Injects the redemption fragment: it takes a presenter from its provider and hands it to the base
 * presenter fragment's injector, which sets the inherited presenter field.
 */
package mm.com.sellel.a.screens.redemption.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.redemption.RedemptionPresenter;

public final class RedemptionFragment_MembersInjector implements MembersInjector<RedemptionFragment> {
  private final Provider<RedemptionPresenter> presenterProvider;

  public RedemptionFragment_MembersInjector(Provider<RedemptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RedemptionFragment> create(
      Provider<RedemptionPresenter> presenterProvider) {
    return new RedemptionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RedemptionFragment instance) {
    // The provider is queried on every injectMembers call, so each fragment receives whatever the
    // provider returns at that moment.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
