/*
 * Supplies the library tracks presenter to Dagger by passing a fragment and a model to
 * LibraryTracksModule.providePresenter. That method asks PresenterCache for a presenter under the
 * fragment's tag. The instance only stores the providers. provideInstance unwraps them, and
 * proxyProvidePresenter makes the module call and checks its result for null.
 */
package mm.com.sellel.a.screens.library.tracks.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.tracks.TracksModel;
import mm.com.sellel.a.screens.library.tracks.TracksPresenter;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;

/**
 * Each get() resolves the fragment and the model from their providers and passes both to
 * LibraryTracksModule.providePresenter.
 */
public final class LibraryTracksModule_ProvidePresenterFactory
    implements Factory<TracksPresenter> {
  /**
   * Its fragment's tag becomes the cache key in providePresenter, so the tag has to be set when
   * the presenter is requested.
   */
  private final Provider<LibraryTracksFragment> fragmentProvider;

  private final Provider<TracksModel> modelProvider;

  public LibraryTracksModule_ProvidePresenterFactory(
      Provider<LibraryTracksFragment> fragmentProvider, Provider<TracksModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TracksPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static TracksPresenter provideInstance(
      Provider<LibraryTracksFragment> fragmentProvider, Provider<TracksModel> modelProvider) {
    // Both providers are called on every call, the fragment's first.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static LibraryTracksModule_ProvidePresenterFactory create(
      Provider<LibraryTracksFragment> fragmentProvider, Provider<TracksModel> modelProvider) {
    return new LibraryTracksModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static TracksPresenter proxyProvidePresenter(
      LibraryTracksFragment fragment, TracksModel model) {
    // A null from the module, for example from the presenter cache, ends in a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        LibraryTracksModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
