/*
 * Dagger factory for the genres presenter: get() resolves the fragment and then the model from
 * their providers and passes both to GenresModule.providePresenter, refusing a null result.
 */
package mm.com.sellel.a.screens.categories.genres.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.categories.common.CategoryModel;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;

public final class GenresModule_ProvidePresenterFactory implements Factory<CategoryPresenter> {
  private final Provider<GenresFragment> genresFragmentProvider;

  private final Provider<CategoryModel> categoryModelProvider;

  public GenresModule_ProvidePresenterFactory(
      Provider<GenresFragment> genresFragmentProvider,
      Provider<CategoryModel> categoryModelProvider) {
    this.genresFragmentProvider = genresFragmentProvider;
    this.categoryModelProvider = categoryModelProvider;
  }

  @Override
  public CategoryPresenter get() {
    return provideInstance(genresFragmentProvider, categoryModelProvider);
  }

  /**
   * Static, so it can be called with any pair of providers without a factory instance.
   */
  public static CategoryPresenter provideInstance(
      Provider<GenresFragment> genresFragmentProvider,
      Provider<CategoryModel> categoryModelProvider) {
    return proxyProvidePresenter(genresFragmentProvider.get(), categoryModelProvider.get());
  }

  public static GenresModule_ProvidePresenterFactory create(
      Provider<GenresFragment> genresFragmentProvider,
      Provider<CategoryModel> categoryModelProvider) {
    return new GenresModule_ProvidePresenterFactory(genresFragmentProvider, categoryModelProvider);
  }

  /**
   * Takes values that are already resolved, for callers that hold the fragment and model directly
   * rather than providers.
   */
  public static CategoryPresenter proxyProvidePresenter(
      GenresFragment fragment, CategoryModel model) {
    // A null from the module method throws NullPointerException with this message, because the
    // @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        GenresModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
