/*
 * Supplies a LibraryTracksFragment with its TracksPresenter by taking one from the provider each
 * time injectMembers runs and passing it to the PresenterFragment injector. The provider is fixed
 * at construction, whether built directly or through create().
 */
package mm.com.sellel.a.screens.library.tracks.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.tracks.TracksPresenter;

public final class LibraryTracksFragment_MembersInjector implements MembersInjector<LibraryTracksFragment> {
  private final Provider<TracksPresenter> presenterProvider;

  public LibraryTracksFragment_MembersInjector(Provider<TracksPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryTracksFragment> create(
      Provider<TracksPresenter> presenterProvider) {
    return new LibraryTracksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryTracksFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
