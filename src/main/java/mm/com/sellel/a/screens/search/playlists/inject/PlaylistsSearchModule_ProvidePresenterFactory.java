/*
 * Dagger factory for the playlist search presenter. get() takes the fragment and the model from
 * their providers, passes them to PlaylistsSearchModule.providePresenter and rejects a null
 * result. The static create and proxyProvidePresenter methods let a component build this factory
 * or call the module method directly with ready instances.
 */
package mm.com.sellel.a.screens.search.playlists.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchModel;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchPresenter;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;

public final class PlaylistsSearchModule_ProvidePresenterFactory implements Factory<PlaylistsSearchPresenter> {
  private final Provider<PlaylistsSearchFragment> searchFragmentProvider;

  private final Provider<PlaylistsSearchModel> searchModelProvider;

  public PlaylistsSearchModule_ProvidePresenterFactory(
      Provider<PlaylistsSearchFragment> searchFragmentProvider,
      Provider<PlaylistsSearchModel> searchModelProvider) {
    this.searchFragmentProvider = searchFragmentProvider;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public PlaylistsSearchPresenter get() {
    return provideInstance(searchFragmentProvider, searchModelProvider);
  }

  public static PlaylistsSearchPresenter provideInstance(
      Provider<PlaylistsSearchFragment> searchFragmentProvider,
      Provider<PlaylistsSearchModel> searchModelProvider) {
    // Each call asks both providers again, and this class keeps no instance of its own.
    return proxyProvidePresenter(searchFragmentProvider.get(), searchModelProvider.get());
  }

  public static PlaylistsSearchModule_ProvidePresenterFactory create(
      Provider<PlaylistsSearchFragment> searchFragmentProvider,
      Provider<PlaylistsSearchModel> searchModelProvider) {
    return new PlaylistsSearchModule_ProvidePresenterFactory(searchFragmentProvider, searchModelProvider);
  }

  public static PlaylistsSearchPresenter proxyProvidePresenter(
      PlaylistsSearchFragment searchFragment, PlaylistsSearchModel model) {
    // providePresenter is not marked @Nullable, so a null return fails here with a
    // NullPointerException carrying this message and never reaches the fragment.
    return Preconditions.checkNotNull(
        PlaylistsSearchModule.providePresenter(searchFragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
