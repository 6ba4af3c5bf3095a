/*
 * Member injector for PlayListsFragment. Each injectMembers call takes a presenter from the
 * provider and hands it to PresenterFragment_MembersInjector.injectPresenter together with the
 * fragment. The fragment reads its presenter in onCreate, so this must run before then.
 */
package mm.com.sellel.a.screens.playlists.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.playlists.PlayListsPresenter;

public final class PlayListsFragment_MembersInjector implements MembersInjector<PlayListsFragment> {
  private final Provider<PlayListsPresenter> presenterProvider;

  public PlayListsFragment_MembersInjector(Provider<PlayListsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is resolved until injectMembers runs.
   */
  public static MembersInjector<PlayListsFragment> create(
      Provider<PlayListsPresenter> presenterProvider) {
    return new PlayListsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayListsFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
