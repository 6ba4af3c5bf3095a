/*
 * Dagger factory that builds the preferences activity presenter. get pulls the activity and model
 * from their providers and passes them to MainPrefModule.providePresenter, which asks the
 * presenter cache for a presenter. A null result is turned into an error instead of being
 * injected.
 */
package mm.com.sellel.a.screens.more.preferences.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.more.preferences.MainPrefModel;
import mm.com.sellel.a.screens.more.preferences.MainPrefPresenter;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;

public final class MainPrefModule_ProvidePresenterFactory implements Factory<MainPrefPresenter> {
  private final Provider<PrefActivity> activityProvider;

  private final Provider<MainPrefModel> modelProvider;

  public MainPrefModule_ProvidePresenterFactory(
      Provider<PrefActivity> activityProvider, Provider<MainPrefModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPrefPresenter get() {
    return provideInstance(activityProvider, modelProvider);
  }

  /**
   * Each call asks both providers again, so scoping of the activity and model is left to those
   * providers.
   */
  public static MainPrefPresenter provideInstance(
      Provider<PrefActivity> activityProvider, Provider<MainPrefModel> modelProvider) {
    return proxyProvidePresenter(activityProvider.get(), modelProvider.get());
  }

  public static MainPrefModule_ProvidePresenterFactory create(
      Provider<PrefActivity> activityProvider, Provider<MainPrefModel> modelProvider) {
    return new MainPrefModule_ProvidePresenterFactory(activityProvider, modelProvider);
  }

  /**
   * Lets other code reach the module method with instances it already holds, still keeping the
   * non-null rule.
   */
  public static MainPrefPresenter proxyProvidePresenter(
      PrefActivity activity, MainPrefModel model) {
    // providePresenter is not marked nullable, so a null from the cache fails here with this
    // message instead of reaching an injection site.
    return Preconditions.checkNotNull(
        MainPrefModule.providePresenter(activity, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
