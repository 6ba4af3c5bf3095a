/*
 * Injects a LibraryArtistsFragment by taking a presenter from its provider and passing it to
 * PresenterFragment_MembersInjector.injectPresenter. The provider is called again on every
 * injectMembers call, so whether the same presenter comes back depends on the provider that is
 * supplied.
 */
package mm.com.sellel.a.screens.library.artists.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.artists.ArtistsPresenter;

public final class LibraryArtistsFragment_MembersInjector implements MembersInjector<LibraryArtistsFragment> {
  private final Provider<ArtistsPresenter> presenterProvider;

  public LibraryArtistsFragment_MembersInjector(Provider<ArtistsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryArtistsFragment> create(
      Provider<ArtistsPresenter> presenterProvider) {
    return new LibraryArtistsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryArtistsFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
