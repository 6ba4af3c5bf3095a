/*
 * Injects a LibraryFragment by fetching one LibraryPresenter from the provider for each injection.
 * It hands that presenter to PresenterFragment_MembersInjector.injectPresenter, which performs the
 * assignment for the PresenterFragment part of the fragment.
 */
package mm.com.sellel.a.screens.library.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.library.LibraryPresenter;

public final class LibraryFragment_MembersInjector
    implements MembersInjector<LibraryFragment> {
  private final Provider<LibraryPresenter> presenterProvider;

  public LibraryFragment_MembersInjector(Provider<LibraryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryFragment> create(
      Provider<LibraryPresenter> presenterProvider) {
    return new LibraryFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(LibraryFragment instance) {
    // The provider is called on every injection, so separate fragments share a presenter only if
    // the provider returns the same one.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
