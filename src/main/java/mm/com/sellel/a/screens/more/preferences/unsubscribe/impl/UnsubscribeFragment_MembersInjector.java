/*
 * Injects the unsubscribe fragment's presenter: each injection takes one presenter from the
 * provider and stores it through the base fragment injector.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribePresenter;

public final class UnsubscribeFragment_MembersInjector implements MembersInjector<UnsubscribeFragment> {
  private final Provider<UnsubscribePresenter> presenterProvider;

  public UnsubscribeFragment_MembersInjector(Provider<UnsubscribePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnsubscribeFragment> create(Provider<UnsubscribePresenter> presenterProvider) {
    return new UnsubscribeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnsubscribeFragment instance) {
    // A presenter is fetched per injection, so a recreated fragment gets whatever the provider
    // returns then.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
