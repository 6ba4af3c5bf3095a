/*
 * Supplies SearchPresenter instances to Dagger by taking a SearchFragment and a SearchModel from
 * their providers and passing them to SearchModule.providePresenter. get() delegates to the static
 * provideInstance, which resolves both providers and then calls proxyProvidePresenter. Callers
 * that already hold both objects can use proxyProvidePresenter directly.
 */
package mm.com.sellel.a.screens.search.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.search.SearchModel;
import mm.com.sellel.a.screens.search.SearchPresenter;
import mm.com.sellel.a.screens.search.impl.SearchFragment;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchPresenter> {
  private final Provider<SearchFragment> searchFragmentProvider;

  private final Provider<SearchModel> searchModelProvider;

  public SearchModule_ProvidePresenterFactory(
      Provider<SearchFragment> searchFragmentProvider, Provider<SearchModel> searchModelProvider) {
    this.searchFragmentProvider = searchFragmentProvider;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(searchFragmentProvider, searchModelProvider);
  }

  /**
   * Each call asks both providers again, so any caching depends on the providers themselves.
   */
  public static SearchPresenter provideInstance(
      Provider<SearchFragment> searchFragmentProvider, Provider<SearchModel> searchModelProvider) {
    return proxyProvidePresenter(searchFragmentProvider.get(), searchModelProvider.get());
  }

  public static SearchModule_ProvidePresenterFactory create(
      Provider<SearchFragment> searchFragmentProvider, Provider<SearchModel> searchModelProvider) {
    return new SearchModule_ProvidePresenterFactory(searchFragmentProvider, searchModelProvider);
  }

  public static SearchPresenter proxyProvidePresenter(
      SearchFragment fragment, SearchModel model) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        SearchModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
