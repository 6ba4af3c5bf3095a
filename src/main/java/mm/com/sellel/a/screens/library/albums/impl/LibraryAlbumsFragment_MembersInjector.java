/*
 * Injects a LibraryAlbumsFragment's presenter. Each injectMembers call takes a value from the
 * AlbumsPresenter provider and passes it, with the fragment, to
 * PresenterFragment_MembersInjector.injectPresenter. create is the static way to build one from a
 * provider.
 */
package mm.com.sellel.a.screens.library.albums.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.albums.AlbumsPresenter;

public final class LibraryAlbumsFragment_MembersInjector
    implements MembersInjector<LibraryAlbumsFragment> {
  private final Provider<AlbumsPresenter> presenterProvider;

  public LibraryAlbumsFragment_MembersInjector(Provider<AlbumsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryAlbumsFragment> create(
      Provider<AlbumsPresenter> presenterProvider) {
    return new LibraryAlbumsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryAlbumsFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
