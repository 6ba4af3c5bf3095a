/*
 * Gives an AlbumsSearchFragment its presenter for Dagger, taking a presenter from the provider
 * each time a fragment is injected and setting it through the shared PresenterFragment injector.
 */
package mm.com.sellel.a.screens.search.album.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.search.album.AlbumsSearchPresenter;

public final class AlbumsSearchFragment_MembersInjector
    implements MembersInjector<AlbumsSearchFragment> {
  private final Provider<AlbumsSearchPresenter> presenterProvider;

  public AlbumsSearchFragment_MembersInjector(Provider<AlbumsSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlbumsSearchFragment> create(
      Provider<AlbumsSearchPresenter> presenterProvider) {
    return new AlbumsSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlbumsSearchFragment instance) {
    // This must run before onCreate, because onCreate immediately passes the keyword and albums to
    // the presenter.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
