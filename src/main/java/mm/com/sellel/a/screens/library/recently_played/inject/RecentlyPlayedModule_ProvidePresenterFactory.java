/*
 * Supplies RecentlyPlayedPresenter instances for Dagger by resolving the fragment and the model
 * from their providers and passing both to RecentlyPlayedModule.providePresenter. get() and
 * provideInstance draw fresh values from the providers on every call. proxyProvidePresenter wraps
 * the module call so that a null result fails at once instead of being returned to the fragment.
 */
package mm.com.sellel.a.screens.library.recently_played.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedModel;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedPresenter;
import mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment;

public final class RecentlyPlayedModule_ProvidePresenterFactory implements Factory<RecentlyPlayedPresenter> {
  private final Provider<RecentlyPlayedFragment> fragmentProvider;

  private final Provider<RecentlyPlayedModel> modelProvider;

  public RecentlyPlayedModule_ProvidePresenterFactory(Provider<RecentlyPlayedFragment> fragmentProvider,
      Provider<RecentlyPlayedModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecentlyPlayedPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static RecentlyPlayedPresenter provideInstance(Provider<RecentlyPlayedFragment> fragmentProvider,
      Provider<RecentlyPlayedModel> modelProvider) {
    // Java evaluates arguments left to right, so the fragment is fetched before the model, and
    // both providers are queried on every call.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static RecentlyPlayedModule_ProvidePresenterFactory create(
      Provider<RecentlyPlayedFragment> fragmentProvider,
      Provider<RecentlyPlayedModel> modelProvider) {
    return new RecentlyPlayedModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static RecentlyPlayedPresenter proxyProvidePresenter(RecentlyPlayedFragment fragment,
      RecentlyPlayedModel model) {
    // checkNotNull throws NullPointerException with this message when the module returns null,
    // because providePresenter is not marked @Nullable.
    return Preconditions.checkNotNull(RecentlyPlayedModule.providePresenter(fragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
