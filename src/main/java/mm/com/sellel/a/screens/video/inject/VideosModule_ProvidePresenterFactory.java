/*
 * Builds the VideosPresenter for the videos screen. get() asks both providers for their current
 * values and passes them to VideosModule.providePresenter. That method may hand back a presenter
 * already held in the cache rather than a new one. This factory keeps no instance itself.
 */
package mm.com.sellel.a.screens.video.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.video.VideosModel;
import mm.com.sellel.a.screens.video.VideosPresenter;
import mm.com.sellel.a.screens.video.impl.VideosFragment;

/**
 * Each get() resolves the fragment and the model from their providers and passes both to
 * VideosModule.providePresenter.
 */
public final class VideosModule_ProvidePresenterFactory
    implements Factory<VideosPresenter> {
  private final Provider<VideosFragment> fragmentProvider;

  private final Provider<VideosModel> modelProvider;

  public VideosModule_ProvidePresenterFactory(
      Provider<VideosFragment> fragmentProvider, Provider<VideosModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideosPresenter get() {
    // Both providers are asked again on every call; whether the same presenter comes back depends
    // on the providers and the cache.
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static VideosPresenter provideInstance(
      Provider<VideosFragment> fragmentProvider, Provider<VideosModel> modelProvider) {
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static VideosModule_ProvidePresenterFactory create(
      Provider<VideosFragment> fragmentProvider, Provider<VideosModel> modelProvider) {
    return new VideosModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static VideosPresenter proxyProvidePresenter(
      VideosFragment fragment, VideosModel model) {
    // providePresenter is not @Nullable, so a null from it throws here, with this message, rather
    // than reaching the fragment.
    return Preconditions.checkNotNull(
        VideosModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
