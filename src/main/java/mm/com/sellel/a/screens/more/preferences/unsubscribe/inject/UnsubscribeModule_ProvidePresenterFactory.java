/*
 * Dagger factory for the presenter that UnsubscribeModule provides. get() pulls the fragment and
 * model from their providers on each call and passes them to the module's static provider method,
 * whose result is checked for null. This class keeps no presenter instance of its own, so any
 * reuse comes from the module's PresenterCache call.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeModel;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment;

public final class UnsubscribeModule_ProvidePresenterFactory implements Factory<UnsubscribePresenter> {
  private final Provider<UnsubscribeFragment> fragmentProvider;

  private final Provider<UnsubscribeModel> modelProvider;

  public UnsubscribeModule_ProvidePresenterFactory(
      Provider<UnsubscribeFragment> fragmentProvider, Provider<UnsubscribeModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UnsubscribePresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static UnsubscribePresenter provideInstance(
      Provider<UnsubscribeFragment> fragmentProvider, Provider<UnsubscribeModel> modelProvider) {
    // Both providers are asked again on every call, so the fragment and model are whatever those
    // providers return at that moment.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static UnsubscribeModule_ProvidePresenterFactory create(
      Provider<UnsubscribeFragment> fragmentProvider, Provider<UnsubscribeModel> modelProvider) {
    return new UnsubscribeModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static UnsubscribePresenter proxyProvidePresenter(
      UnsubscribeFragment fragment, UnsubscribeModel model) {
    // A null from the module method throws a NullPointerException carrying this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        UnsubscribeModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
