/*
 * Supplies CategoryPresenter for the mood screen to Dagger. Each get() resolves the mood fragment
 * and category model providers and passes both to MoodModule.providePresenter. The static create
 * builds the factory, provideInstance resolves the providers, and proxyProvidePresenter rejects a
 * null result.
 */
package mm.com.sellel.a.screens.categories.mood.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.categories.common.CategoryModel;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;

public final class MoodModule_ProvidePresenterFactory implements Factory<CategoryPresenter> {
  private final Provider<MoodFragment> fragmentProvider;

  private final Provider<CategoryModel> moodModelProvider;

  public MoodModule_ProvidePresenterFactory(
      Provider<MoodFragment> fragmentProvider, Provider<CategoryModel> moodModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.moodModelProvider = moodModelProvider;
  }

  /**
   * Delegates to the static path, so this method and direct callers go through the same null
   * check.
   */
  @Override
  public CategoryPresenter get() {
    return provideInstance(fragmentProvider, moodModelProvider);
  }

  public static CategoryPresenter provideInstance(
      Provider<MoodFragment> fragmentProvider, Provider<CategoryModel> moodModelProvider) {
    // The fragment provider is resolved first, then the model provider, and both are queried on
    // every call.
    return proxyProvidePresenter(fragmentProvider.get(), moodModelProvider.get());
  }

  public static MoodModule_ProvidePresenterFactory create(
      Provider<MoodFragment> fragmentProvider, Provider<CategoryModel> moodModelProvider) {
    return new MoodModule_ProvidePresenterFactory(fragmentProvider, moodModelProvider);
  }

  public static CategoryPresenter proxyProvidePresenter(
      MoodFragment fragment, CategoryModel model) {
    // If MoodModule returns null, checkNotNull throws a NullPointerException with this message,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNull(
        MoodModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
