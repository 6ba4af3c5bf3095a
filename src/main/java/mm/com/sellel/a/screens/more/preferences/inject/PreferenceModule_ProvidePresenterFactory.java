/*
 * Dagger factory for the preference fragment presenter. get takes the current fragment and model
 * from their providers and calls PreferenceModule.providePresenter, which goes through the
 * presenter cache. The result is checked for null before it is returned.
 */
package mm.com.sellel.a.screens.more.preferences.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.more.preferences.PreferenceModel;
import mm.com.sellel.a.screens.more.preferences.PreferencePresenter;
import mm.com.sellel.a.screens.more.preferences.impl.PrefFragment;

public final class PreferenceModule_ProvidePresenterFactory implements Factory<PreferencePresenter> {
  private final Provider<PrefFragment> fragmentProvider;

  private final Provider<PreferenceModel> modelProvider;

  public PreferenceModule_ProvidePresenterFactory(
      Provider<PrefFragment> fragmentProvider, Provider<PreferenceModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PreferencePresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static PreferencePresenter provideInstance(
      Provider<PrefFragment> fragmentProvider, Provider<PreferenceModel> modelProvider) {
    // Both providers are asked on every call, so a new or cached instance depends only on how they
    // are scoped.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static PreferenceModule_ProvidePresenterFactory create(
      Provider<PrefFragment> fragmentProvider, Provider<PreferenceModel> modelProvider) {
    return new PreferenceModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  /**
   * Takes the fragment and model directly, for callers that already hold them.
   */
  public static PreferencePresenter proxyProvidePresenter(
      PrefFragment fragment, PreferenceModel model) {
    // A null from the cache is rejected here because the module method is not nullable.
    return Preconditions.checkNotNull(
        PreferenceModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
