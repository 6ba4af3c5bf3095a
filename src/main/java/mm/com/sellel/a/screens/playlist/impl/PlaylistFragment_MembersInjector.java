/*
 * Gives a PlaylistFragment its presenter: each injectMembers call gets a PlaylistPresenter from
 * the provider and passes it, with the fragment, to
 * PresenterFragment_MembersInjector.injectPresenter. The create method is a static factory that
 * wraps a provider in this injector.
 */
package mm.com.sellel.a.screens.playlist.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.playlist.PlaylistPresenter;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<PlaylistPresenter> presenterProvider;

  public PlaylistFragment_MembersInjector(Provider<PlaylistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistFragment> create(
      Provider<PlaylistPresenter> presenterProvider) {
    return new PlaylistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
