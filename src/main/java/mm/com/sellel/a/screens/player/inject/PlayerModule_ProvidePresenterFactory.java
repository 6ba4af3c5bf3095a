/*
 * Dagger factory for PlayerModule.providePresenter. It holds providers for the activity and the
 * model, and a call runs from get through provideInstance and proxyProvidePresenter to the module
 * method.
 */
package mm.com.sellel.a.screens.player.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.player.PlayerModel;
import mm.com.sellel.a.screens.player.PlayerPresenter;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;

public final class PlayerModule_ProvidePresenterFactory implements Factory<PlayerPresenter> {
  private final Provider<PlayerActivity> activityProvider;

  private final Provider<PlayerModel> modelProvider;

  public PlayerModule_ProvidePresenterFactory(Provider<PlayerActivity> activityProvider,
      Provider<PlayerModel> modelProvider) {
    this.activityProvider = activityProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlayerPresenter get() {
    // Each call resolves both providers again. Any reuse of the presenter comes from the module's
    // cache lookup and the activity scope, not from this class.
    return provideInstance(activityProvider, modelProvider);
  }

  public static PlayerPresenter provideInstance(Provider<PlayerActivity> activityProvider,
      Provider<PlayerModel> modelProvider) {
    return proxyProvidePresenter(activityProvider.get(), modelProvider.get());
  }

  public static PlayerModule_ProvidePresenterFactory create(
      Provider<PlayerActivity> activityProvider, Provider<PlayerModel> modelProvider) {
    return new PlayerModule_ProvidePresenterFactory(activityProvider, modelProvider);
  }

  public static PlayerPresenter proxyProvidePresenter(PlayerActivity activity, PlayerModel model) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(PlayerModule.providePresenter(activity, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
