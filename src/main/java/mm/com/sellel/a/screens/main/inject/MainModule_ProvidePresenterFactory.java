/*
 * Dagger factory for the MainPresenter made by MainModule.providePresenter. get() resolves the
 * activity and model providers, passes both to the module method and rejects a null result. The
 * static helpers let other code run the same steps without building a factory object.
 */
package mm.com.sellel.a.screens.main.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.main.MainModel;
import mm.com.sellel.a.screens.main.MainPresenter;
import mm.com.sellel.a.screens.main.impl.MainActivity;

public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainActivity> activityProvider;

  private final Provider<MainModel> mainModelProvider;

  public MainModule_ProvidePresenterFactory(Provider<MainActivity> activityProvider,
      Provider<MainModel> mainModelProvider) {
    this.activityProvider = activityProvider;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public MainPresenter get() {
    // Each get() resolves both providers again and repeats the cache lookup, so whether the same
    // presenter comes back depends on PresenterCache.
    return provideInstance(activityProvider, mainModelProvider);
  }

  /**
   * Separates the provider lookups from the module call, so proxyProvidePresenter can also be used
   * with values already in hand.
   */
  public static MainPresenter provideInstance(Provider<MainActivity> activityProvider,
      Provider<MainModel> mainModelProvider) {
    return proxyProvidePresenter(activityProvider.get(), mainModelProvider.get());
  }

  public static MainModule_ProvidePresenterFactory create(
      Provider<MainActivity> activityProvider, Provider<MainModel> mainModelProvider) {
    return new MainModule_ProvidePresenterFactory(activityProvider, mainModelProvider);
  }

  public static MainPresenter proxyProvidePresenter(MainActivity activity, MainModel model) {
    // A null from providePresenter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        MainModule.providePresenter(activity, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
