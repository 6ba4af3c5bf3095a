/*
 * Injects the mood fragment's presenter. Each injectMembers call takes a CategoryPresenter from
 * the provider and hands it, together with the fragment, to
 * PresenterFragment_MembersInjector.injectPresenter.
 */
package mm.com.sellel.a.screens.categories.mood.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;

public final class MoodFragment_MembersInjector implements MembersInjector<MoodFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  public MoodFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoodFragment> create(Provider<CategoryPresenter> presenterProvider) {
    return new MoodFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoodFragment instance) {
    // The provider is queried once for each injection, so any scoping of the presenter comes from
    // the provider itself.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
