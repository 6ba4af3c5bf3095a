/*
 * Dagger Factory for the tracks presenter. get resolves the fragment and the model from their
 * providers, then passes them to TracksModule.providePresenter through proxyProvidePresenter,
 * which rejects a null result. The static create and provideInstance methods let a component build
 * the factory or call it without holding an instance.
 */
package mm.com.sellel.a.screens.tracks.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.tracks.TracksModel;
import mm.com.sellel.a.screens.tracks.TracksPresenter;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;

public final class TracksModule_ProvidePresenterFactory implements Factory<TracksPresenter> {
  private final Provider<TracksFragment> fragmentProvider;

  private final Provider<TracksModel> modelProvider;

  public TracksModule_ProvidePresenterFactory(Provider<TracksFragment> fragmentProvider,
      Provider<TracksModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call pulls fresh values from both providers; any reuse comes from their scoping and from
   * PresenterCache, not from this factory.
   */
  @Override
  public TracksPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static TracksPresenter provideInstance(Provider<TracksFragment> fragmentProvider,
      Provider<TracksModel> modelProvider) {
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static TracksModule_ProvidePresenterFactory create(Provider<TracksFragment> fragmentProvider,
      Provider<TracksModel> modelProvider) {
    return new TracksModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static TracksPresenter proxyProvidePresenter(TracksFragment bindView, TracksModel model) {
    return Preconditions.checkNotNull(TracksModule.providePresenter(bindView, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
