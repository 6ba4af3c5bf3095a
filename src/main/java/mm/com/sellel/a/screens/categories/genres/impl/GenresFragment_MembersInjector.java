/*
 * Dagger members injector for GenresFragment: it keeps a presenter provider, and each
 * injectMembers call takes one presenter from it and hands it, with the fragment, to the shared
 * presenter-fragment injector.
 */
package mm.com.sellel.a.screens.categories.genres.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;

public final class GenresFragment_MembersInjector implements MembersInjector<GenresFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public GenresFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GenresFragment> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new GenresFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GenresFragment instance) {
    // A fresh get() runs on every injection, so any reuse of the presenter comes only from the
    // provider's own binding.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
