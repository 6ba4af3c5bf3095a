/*
 * Supplies SplashPresenter instances to Dagger. Each get() pulls the activity and the model from
 * their providers and passes them to SplashModule.providePresenter. create builds the factory from
 * the two providers. provideInstance and proxyProvidePresenter do the same work without an
 * instance, and the latter turns a null result into an exception from Preconditions.checkNotNull.
 */
package mm.com.sellel.a.screens.splash.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.splash.SplashModel;
import mm.com.sellel.a.screens.splash.SplashPresenter;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashActivity> activityProvider;

  private final Provider<SplashModel> splashModelProvider;

  public SplashModule_ProvidePresenterFactory(
      Provider<SplashActivity> activityProvider, Provider<SplashModel> splashModelProvider) {
    this.activityProvider = activityProvider;
    this.splashModelProvider = splashModelProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(activityProvider, splashModelProvider);
  }

  public static SplashPresenter provideInstance(
      Provider<SplashActivity> activityProvider, Provider<SplashModel> splashModelProvider) {
    // Both providers are resolved on every call; this class keeps no presenter of its own.
    return proxyProvidePresenter(activityProvider.get(), splashModelProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(
      Provider<SplashActivity> activityProvider, Provider<SplashModel> splashModelProvider) {
    return new SplashModule_ProvidePresenterFactory(activityProvider, splashModelProvider);
  }

  public static SplashPresenter proxyProvidePresenter(
      SplashActivity activity, SplashModel model) {
    return Preconditions.checkNotNull(
        SplashModule.providePresenter(activity, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
