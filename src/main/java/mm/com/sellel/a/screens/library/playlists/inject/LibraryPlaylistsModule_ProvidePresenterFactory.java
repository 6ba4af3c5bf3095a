/*
 * Dagger factory for the playlists presenter: get() pulls the fragment and the model from their
 * providers, then hands both to LibraryPlaylistsModule.providePresenter. The static helpers let
 * the same steps run without a factory instance. The result is null-checked, so a null presenter
 * fails at injection time instead of later.
 */
package mm.com.sellel.a.screens.library.playlists.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.playlists.PlaylistsModel;
import mm.com.sellel.a.screens.library.playlists.PlaylistsPresenter;
import mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment;

public final class LibraryPlaylistsModule_ProvidePresenterFactory implements Factory<PlaylistsPresenter> {
  /**
   * Providers are stored rather than resolved, and each get() asks them again, so any scoping is
   * left to the providers themselves.
   */
  private final Provider<LibraryPlaylistsFragment> fragmentProvider;

  private final Provider<PlaylistsModel> modelProvider;

  public LibraryPlaylistsModule_ProvidePresenterFactory(
      Provider<LibraryPlaylistsFragment> fragmentProvider,
      Provider<PlaylistsModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PlaylistsPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static PlaylistsPresenter provideInstance(
      Provider<LibraryPlaylistsFragment> fragmentProvider,
      Provider<PlaylistsModel> modelProvider) {
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static LibraryPlaylistsModule_ProvidePresenterFactory create(
      Provider<LibraryPlaylistsFragment> fragmentProvider,
      Provider<PlaylistsModel> modelProvider) {
    return new LibraryPlaylistsModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static PlaylistsPresenter proxyProvidePresenter(LibraryPlaylistsFragment fragment,
      PlaylistsModel model) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // the module method returns null.
    return Preconditions.checkNotNull(
        LibraryPlaylistsModule.providePresenter(fragment, model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
