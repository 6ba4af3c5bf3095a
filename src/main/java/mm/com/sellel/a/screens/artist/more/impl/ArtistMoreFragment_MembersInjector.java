/*
 * Dagger members injector for ArtistMoreFragment. On each injectMembers call it takes a presenter
 * from its provider and passes it to PresenterFragment_MembersInjector.injectPresenter. The
 * fragment therefore gets its presenter through the base class's injection step.
 */
package mm.com.sellel.a.screens.artist.more.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.artist.more.ArtistMorePresenter;

public final class ArtistMoreFragment_MembersInjector
    implements MembersInjector<ArtistMoreFragment> {
  private final Provider<ArtistMorePresenter> presenterProvider;

  public ArtistMoreFragment_MembersInjector(Provider<ArtistMorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArtistMoreFragment> create(
      Provider<ArtistMorePresenter> presenterProvider) {
    return new ArtistMoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArtistMoreFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
