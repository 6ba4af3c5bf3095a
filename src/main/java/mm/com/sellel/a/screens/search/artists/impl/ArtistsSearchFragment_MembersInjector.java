/*
 * Supplies an ArtistsSearchFragment with its presenter: each injectMembers call takes a value from
 * the provider and stores it through the PresenterFragment injector.
 */
package mm.com.sellel.a.screens.search.artists.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchPresenter;

public final class ArtistsSearchFragment_MembersInjector implements MembersInjector<ArtistsSearchFragment> {
  private final Provider<ArtistsSearchPresenter> presenterProvider;

  public ArtistsSearchFragment_MembersInjector(Provider<ArtistsSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArtistsSearchFragment> create(
      Provider<ArtistsSearchPresenter> presenterProvider) {
    return new ArtistsSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArtistsSearchFragment instance) {
    // Sets the presenter field declared in PresenterFragment, so injection has to happen before
    // onCreate uses presenter.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
