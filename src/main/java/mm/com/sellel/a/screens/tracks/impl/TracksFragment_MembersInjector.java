/*
 * Injects a TracksFragment's presenter. Each injectMembers call takes a new value from the
 * provider and hands it to PresenterFragment's injector to set. create is a static shortcut for
 * the constructor.
 */
package mm.com.sellel.a.screens.tracks.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.tracks.TracksPresenter;

public final class TracksFragment_MembersInjector implements MembersInjector<TracksFragment> {
  private final Provider<TracksPresenter> presenterProvider;

  public TracksFragment_MembersInjector(Provider<TracksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TracksFragment> create(Provider<TracksPresenter> presenterProvider) {
    return new TracksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TracksFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
