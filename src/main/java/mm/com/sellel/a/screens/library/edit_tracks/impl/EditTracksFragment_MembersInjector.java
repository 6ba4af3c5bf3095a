/*
 * Injects the presenter into EditTracksFragment by taking one instance from a provider and passing
 * it to the base PresenterFragment's injector.
 */
package mm.com.sellel.a.screens.library.edit_tracks.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksPresenter;

public final class EditTracksFragment_MembersInjector
    implements MembersInjector<EditTracksFragment> {
  private final Provider<EditTracksPresenter> presenterProvider;

  public EditTracksFragment_MembersInjector(Provider<EditTracksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditTracksFragment> create(
      Provider<EditTracksPresenter> presenterProvider) {
    return new EditTracksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditTracksFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
