/*
 * Injects a SearchFragment by taking one presenter from the provider on each injectMembers call
 * and handing it to PresenterFragment's presenter injection.
 */
package mm.com.sellel.a.screens.search.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.mvp.PresenterFragment_MembersInjector;
import mm.com.sellel.a.screens.search.SearchPresenter;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider) {
    return new SearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Whether this gives a new or shared presenter depends only on the provider.
    PresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
