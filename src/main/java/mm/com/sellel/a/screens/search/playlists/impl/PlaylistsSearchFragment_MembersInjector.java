/*
 * Injects the presenter into a PlaylistsSearchFragment. Each injectMembers call takes one
 * presenter from the provider and sets it through
 * PresenterFragment_MembersInjector.injectPresenter, and create wraps a provider in a new
 * injector.
 */
package mm.com.sellel.a.screens.search.playlists.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchPresenter;

public final class PlaylistsSearchFragment_MembersInjector implements MembersInjector<PlaylistsSearchFragment> {
  private final Provider<PlaylistsSearchPresenter> presenterProvider;

  public PlaylistsSearchFragment_MembersInjector(Provider<PlaylistsSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistsSearchFragment> create(
      Provider<PlaylistsSearchPresenter> presenterProvider) {
    return new PlaylistsSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistsSearchFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
