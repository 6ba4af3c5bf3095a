/*
 * Supplies HotPresenter to Dagger. Each get() resolves the fragment and model providers and passes
 * both to HotModule.providePresenter. The static create builds the factory, provideInstance
 * resolves the providers, and proxyProvidePresenter rejects a null result.
 */
package mm.com.sellel.a.screens.categories.hot.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.categories.hot.HotModel;
import mm.com.sellel.a.screens.categories.hot.HotPresenter;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;

public final class HotModule_ProvidePresenterFactory implements Factory<HotPresenter> {
  private final Provider<HotFragment> genresFragmentProvider;

  private final Provider<HotModel> hotModelProvider;

  public HotModule_ProvidePresenterFactory(
      Provider<HotFragment> genresFragmentProvider, Provider<HotModel> hotModelProvider) {
    this.genresFragmentProvider = genresFragmentProvider;
    this.hotModelProvider = hotModelProvider;
  }

  /**
   * Delegates to the static path, so this method and direct callers share the same null check.
   */
  @Override
  public HotPresenter get() {
    return provideInstance(genresFragmentProvider, hotModelProvider);
  }

  public static HotPresenter provideInstance(
      Provider<HotFragment> genresFragmentProvider, Provider<HotModel> hotModelProvider) {
    // The fragment provider is resolved before the model provider, and both are queried on every
    // call.
    return proxyProvidePresenter(genresFragmentProvider.get(), hotModelProvider.get());
  }

  public static HotModule_ProvidePresenterFactory create(
      Provider<HotFragment> genresFragmentProvider, Provider<HotModel> hotModelProvider) {
    return new HotModule_ProvidePresenterFactory(genresFragmentProvider, hotModelProvider);
  }

  public static HotPresenter proxyProvidePresenter(HotFragment genresFragment, HotModel model) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        HotModule.providePresenter(genresFragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
