/*
 * Dagger member injector for HotFragment. Each injectMembers call takes a presenter from the
 * provider and stores it through PresenterFragment's injector. It has to run before onCreate,
 * which calls presenter.setCategory on that field.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.categories.hot.HotPresenter;

public final class HotFragment_MembersInjector implements MembersInjector<HotFragment> {
  private final Provider<HotPresenter> presenterProvider;

  public HotFragment_MembersInjector(Provider<HotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotFragment> create(
      Provider<HotPresenter> presenterProvider) {
    return new HotFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
