/*
 * Dagger members injector for CategoryFragment: injectMembers takes a CategoryPresenter from the
 * provider and stores it through PresenterFragment_MembersInjector.injectPresenter. The presenter
 * field is filled only when injection runs, so it must run before onCreate calls
 * presenter.setCategory.
 */
package mm.com.sellel.a.screens.categories.common.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
