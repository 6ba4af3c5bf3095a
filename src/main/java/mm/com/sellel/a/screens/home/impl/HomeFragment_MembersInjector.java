/*
 * Supplies a HomeFragment with its presenter by taking one HomePresenter from the provider per
 * injection and handing it to the shared PresenterFragment injection step.
 */
package mm.com.sellel.a.screens.home.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.home.HomePresenter;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A presenter is requested from the provider on each call.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
