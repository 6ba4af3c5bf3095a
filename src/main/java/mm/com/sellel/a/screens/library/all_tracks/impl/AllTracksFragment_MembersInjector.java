/*
 * Injects an AllTracksFragment's presenter. Each injectMembers call takes a value from the
 * AllTracksPresenter provider and passes it, with the fragment, to
 * PresenterFragment_MembersInjector.injectPresenter. create is the static way to build one from a
 * provider.
 */
package mm.com.sellel.a.screens.library.all_tracks.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksPresenter;

public final class AllTracksFragment_MembersInjector implements MembersInjector<AllTracksFragment> {
  private final Provider<AllTracksPresenter> presenterProvider;

  public AllTracksFragment_MembersInjector(Provider<AllTracksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllTracksFragment> create(
      Provider<AllTracksPresenter> presenterProvider) {
    return new AllTracksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllTracksFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
