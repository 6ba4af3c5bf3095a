/*
 * Injects the presenter into a RecentlyPlayedFragment. injectMembers takes one presenter from the
 * provider and passes it, together with the fragment, to PresenterFragment's injection helper.
 */
package mm.com.sellel.a.screens.library.recently_played.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedPresenter;

public final class RecentlyPlayedFragment_MembersInjector implements MembersInjector<RecentlyPlayedFragment> {
  private final Provider<RecentlyPlayedPresenter> presenterProvider;

  public RecentlyPlayedFragment_MembersInjector(
      Provider<RecentlyPlayedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentlyPlayedFragment> create(
      Provider<RecentlyPlayedPresenter> presenterProvider) {
    return new RecentlyPlayedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentlyPlayedFragment instance) {
    // The provider is asked on each call, so injecting twice yields whatever that provider returns
    // each time, whether a new presenter or the same one.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
