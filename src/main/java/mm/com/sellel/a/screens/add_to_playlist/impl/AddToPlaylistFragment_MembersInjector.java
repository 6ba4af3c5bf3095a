/*
 * Fills the presenter field of AddToPlaylistFragment by delegating to the PresenterFragment
 * injector, using a presenter taken from the supplied provider. The provider is asked for a
 * presenter on each injection, so whether fragments share one presenter depends on how the
 * provider is bound.
 */
package mm.com.sellel.a.screens.add_to_playlist.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistPresenter;

public final class AddToPlaylistFragment_MembersInjector implements MembersInjector<AddToPlaylistFragment> {
  private final Provider<AddToPlaylistPresenter> presenterProvider;

  public AddToPlaylistFragment_MembersInjector(Provider<AddToPlaylistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddToPlaylistFragment> create(
      Provider<AddToPlaylistPresenter> presenterProvider) {
    return new AddToPlaylistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddToPlaylistFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
