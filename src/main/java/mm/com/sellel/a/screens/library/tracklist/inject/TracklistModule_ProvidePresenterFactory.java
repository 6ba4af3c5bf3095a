/*
 * Supplies TracklistPresenter instances on request by taking a fragment and a model from their
 * providers and passing them to TracklistModule.providePresenter. get delegates to
 * provideInstance, which resolves both providers and hands the values to proxyProvidePresenter.
 * That last step rejects a null presenter.
 */
package mm.com.sellel.a.screens.library.tracklist.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.tracklist.TracklistModel;
import mm.com.sellel.a.screens.library.tracklist.TracklistPresenter;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;

public final class TracklistModule_ProvidePresenterFactory implements Factory<TracklistPresenter> {
  private final Provider<TracklistFragment> fragmentProvider;

  private final Provider<TracklistModel> modelProvider;

  public TracklistModule_ProvidePresenterFactory(
      Provider<TracklistFragment> fragmentProvider, Provider<TracklistModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TracklistPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static TracklistPresenter provideInstance(
      Provider<TracklistFragment> fragmentProvider, Provider<TracklistModel> modelProvider) {
    // Both providers are asked again on every call, so any reuse of the fragment or model depends
    // on the providers' own scoping. The fragment is resolved before the model.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static TracklistModule_ProvidePresenterFactory create(
      Provider<TracklistFragment> fragmentProvider, Provider<TracklistModel> modelProvider) {
    return new TracklistModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static TracklistPresenter proxyProvidePresenter(
      TracklistFragment fragment, TracklistModel model) {
    // A null result from the module method throws a NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(
        TracklistModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
