/*
 * Builds the artists-screen presenter for Dagger by handing a fragment and a model to the module's
 * static provider and refusing a null result. The instance only stores the two providers. The
 * static methods let a component take the same path without a factory object: provideInstance
 * unwraps the providers, and proxyProvidePresenter calls the module and checks what it returns.
 */
package mm.com.sellel.a.screens.library.artists.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.artists.ArtistsModel;
import mm.com.sellel.a.screens.library.artists.ArtistsPresenter;
import mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment;

/**
 * Each get() resolves the fragment and the model from their providers and passes both to
 * LibraryArtistsModule.providePresenter.
 */
public final class LibraryArtistsModule_ProvidePresenterFactory
    implements Factory<ArtistsPresenter> {
  /**
   * Nothing is cached here, so whatever scoping this provider applies decides which fragment each
   * get() sees.
   */
  private final Provider<LibraryArtistsFragment> fragmentProvider;

  private final Provider<ArtistsModel> modelProvider;

  public LibraryArtistsModule_ProvidePresenterFactory(
      Provider<LibraryArtistsFragment> fragmentProvider, Provider<ArtistsModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArtistsPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static ArtistsPresenter provideInstance(
      Provider<LibraryArtistsFragment> fragmentProvider, Provider<ArtistsModel> modelProvider) {
    // Both providers are called on every call, the fragment's first and then the model's.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static LibraryArtistsModule_ProvidePresenterFactory create(
      Provider<LibraryArtistsFragment> fragmentProvider, Provider<ArtistsModel> modelProvider) {
    return new LibraryArtistsModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static ArtistsPresenter proxyProvidePresenter(
      LibraryArtistsFragment fragment, ArtistsModel model) {
    // If providePresenter returns null, checkNotNull throws NullPointerException with this
    // message, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        LibraryArtistsModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
