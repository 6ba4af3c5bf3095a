/*
 * Exposes HomeModule.providePresenter through Dagger's Factory interface. It holds providers for
 * the fragment and the model, and each get() draws one value from each provider and passes them to
 * the module method. proxyProvidePresenter rejects a null result, because the module method is not
 * marked @Nullable.
 */
package mm.com.sellel.a.screens.home.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.home.HomeModel;
import mm.com.sellel.a.screens.home.HomePresenter;
import mm.com.sellel.a.screens.home.impl.HomeFragment;

public final class HomeModule_ProvidePresenterFactory implements Factory<HomePresenter> {
  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<HomeModel> homeModelProvider;

  public HomeModule_ProvidePresenterFactory(Provider<HomeFragment> homeFragmentProvider,
      Provider<HomeModel> homeModelProvider) {
    this.homeFragmentProvider = homeFragmentProvider;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public HomePresenter get() {
    // Nothing is stored here, so every get() runs the module method again; the cache lookup inside
    // it decides which presenter comes back.
    return provideInstance(homeFragmentProvider, homeModelProvider);
  }

  public static HomePresenter provideInstance(Provider<HomeFragment> homeFragmentProvider,
      Provider<HomeModel> homeModelProvider) {
    // The fragment provider is asked before the model provider.
    return proxyProvidePresenter(homeFragmentProvider.get(), homeModelProvider.get());
  }

  public static HomeModule_ProvidePresenterFactory create(Provider<HomeFragment> homeFragmentProvider,
      Provider<HomeModel> homeModelProvider) {
    return new HomeModule_ProvidePresenterFactory(homeFragmentProvider, homeModelProvider);
  }

  public static HomePresenter proxyProvidePresenter(HomeFragment fragment, HomeModel model) {
    return Preconditions.checkNotNull(HomeModule.providePresenter(fragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
