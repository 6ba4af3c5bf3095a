/*
 * Supplies AlbumsPresenter to Dagger by calling LibraryAlbumsModule.providePresenter. get goes
 * through provideInstance, which resolves the fragment and the model from their providers on every
 * call. It then goes through proxyProvidePresenter, which rejects a null result. create wraps the
 * two providers, and proxyProvidePresenter can be called directly when both values are already
 * resolved.
 */
package mm.com.sellel.a.screens.library.albums.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.albums.AlbumsModel;
import mm.com.sellel.a.screens.library.albums.AlbumsPresenter;
import mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment;

public final class LibraryAlbumsModule_ProvidePresenterFactory
    implements Factory<AlbumsPresenter> {
  private final Provider<LibraryAlbumsFragment> fragmentProvider;

  private final Provider<AlbumsModel> modelProvider;

  public LibraryAlbumsModule_ProvidePresenterFactory(
      Provider<LibraryAlbumsFragment> fragmentProvider, Provider<AlbumsModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlbumsPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static AlbumsPresenter provideInstance(
      Provider<LibraryAlbumsFragment> fragmentProvider, Provider<AlbumsModel> modelProvider) {
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static LibraryAlbumsModule_ProvidePresenterFactory create(
      Provider<LibraryAlbumsFragment> fragmentProvider, Provider<AlbumsModel> modelProvider) {
    return new LibraryAlbumsModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static AlbumsPresenter proxyProvidePresenter(
      LibraryAlbumsFragment fragment, AlbumsModel model) {
    // When the cache returns null, Dagger's checkNotNull throws a NullPointerException with this
    // message instead of handing null to whoever asked for the presenter.
    return Preconditions.checkNotNull(
        LibraryAlbumsModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
