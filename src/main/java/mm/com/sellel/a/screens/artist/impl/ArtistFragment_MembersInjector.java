/*
 * Injects an ArtistFragment with its presenter. Each injectMembers call takes a value from the
 * provider and hands it to PresenterFragment_MembersInjector.injectPresenter, which handles the
 * presenter member declared for PresenterFragment.
 */
package mm.com.sellel.a.screens.artist.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.artist.ArtistPresenter;

public final class ArtistFragment_MembersInjector implements MembersInjector<ArtistFragment> {
  private final Provider<ArtistPresenter> presenterProvider;

  public ArtistFragment_MembersInjector(Provider<ArtistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArtistFragment> create(
      Provider<ArtistPresenter> presenterProvider) {
    return new ArtistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArtistFragment instance) {
    // The provider is queried on every call, so its scope decides whether injected fragments get
    // the same presenter.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
