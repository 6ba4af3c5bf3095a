/*
 * Injects AlbumFragment by taking an AlbumPresenter from its provider and passing it to
 * PresenterFragment_MembersInjector.injectPresenter. The provider is asked again on each
 * injectMembers call, so whether the presenter is shared depends on how that provider was built.
 */
package mm.com.sellel.a.screens.album.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.album.AlbumPresenter;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<AlbumPresenter> presenterProvider;

  public AlbumFragment_MembersInjector(Provider<AlbumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlbumFragment> create(
      Provider<AlbumPresenter> presenterProvider) {
    return new AlbumFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
