/*
 * Dagger members injector for TracksSearchFragment. injectMembers takes one presenter from the
 * provider and hands it to the PresenterFragment injector, which stores it in the presenter field
 * declared there.
 */
package mm.com.sellel.a.screens.search.track.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.search.track.TracksSearchPresenter;

public final class TracksSearchFragment_MembersInjector implements MembersInjector<TracksSearchFragment> {
  private final Provider<TracksSearchPresenter> presenterProvider;

  public TracksSearchFragment_MembersInjector(Provider<TracksSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TracksSearchFragment> create(
      Provider<TracksSearchPresenter> presenterProvider) {
    return new TracksSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TracksSearchFragment instance) {
    // Each injection calls get() again, so whether the same presenter comes back depends on the
    // provider behind it.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
