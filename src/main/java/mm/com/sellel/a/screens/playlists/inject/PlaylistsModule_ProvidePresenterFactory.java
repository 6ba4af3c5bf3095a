/*
 * Factory behind the presenter binding. On each get it resolves the fragment and then the model
 * from their providers and passes both to PlaylistsModule.providePresenter. The result goes
 * through a null check, so a null presenter fails here with an exception instead of reaching the
 * fragment.
 */
package mm.com.sellel.a.screens.playlists.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.playlists.PlayListsModel;
import mm.com.sellel.a.screens.playlists.PlayListsPresenter;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;

public final class PlaylistsModule_ProvidePresenterFactory implements Factory<PlayListsPresenter> {
  private final Provider<PlayListsFragment> playListsFragmentProvider;

  private final Provider<PlayListsModel> playListsModelProvider;

  public PlaylistsModule_ProvidePresenterFactory(
      Provider<PlayListsFragment> playListsFragmentProvider,
      Provider<PlayListsModel> playListsModelProvider) {
    this.playListsFragmentProvider = playListsFragmentProvider;
    this.playListsModelProvider = playListsModelProvider;
  }

  @Override
  public PlayListsPresenter get() {
    return provideInstance(playListsFragmentProvider, playListsModelProvider);
  }

  public static PlayListsPresenter provideInstance(
      Provider<PlayListsFragment> playListsFragmentProvider,
      Provider<PlayListsModel> playListsModelProvider) {
    // Both providers are called on every get, in argument order: the fragment first, then the
    // model.
    return proxyProvidePresenter(playListsFragmentProvider.get(), playListsModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PlaylistsModule_ProvidePresenterFactory create(
      Provider<PlayListsFragment> playListsFragmentProvider,
      Provider<PlayListsModel> playListsModelProvider) {
    return new PlaylistsModule_ProvidePresenterFactory(playListsFragmentProvider, playListsModelProvider);
  }

  public static PlayListsPresenter proxyProvidePresenter(PlayListsFragment fragment,
      PlayListsModel model) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null.
    return Preconditions.checkNotNull(
        PlaylistsModule.providePresenter(fragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
