/*
 * Dagger factory that builds a LyricsPresenter from a LyricsFragment provider and a LyricsModel
 * provider. get() delegates to the static provideInstance, which resolves both providers and
 * passes the results to proxyProvidePresenter; that method calls LyricsModule.providePresenter.
 * create() is the static way to wrap the two providers in a factory.
 */
package mm.com.sellel.a.screens.player.lyrics.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.player.lyrics.LyricsModel;
import mm.com.sellel.a.screens.player.lyrics.LyricsPresenter;
import mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment;

public final class LyricsModule_ProvidePresenterFactory implements Factory<LyricsPresenter> {
  private final Provider<LyricsFragment> fragmentProvider;

  private final Provider<LyricsModel> lyricsModelProvider;

  public LyricsModule_ProvidePresenterFactory(Provider<LyricsFragment> fragmentProvider,
      Provider<LyricsModel> lyricsModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.lyricsModelProvider = lyricsModelProvider;
  }

  @Override
  public LyricsPresenter get() {
    return provideInstance(fragmentProvider, lyricsModelProvider);
  }

  public static LyricsPresenter provideInstance(Provider<LyricsFragment> fragmentProvider,
      Provider<LyricsModel> lyricsModelProvider) {
    // Both providers are resolved on every call, so scoping depends on the providers passed in.
    return proxyProvidePresenter(fragmentProvider.get(), lyricsModelProvider.get());
  }

  public static LyricsModule_ProvidePresenterFactory create(Provider<LyricsFragment> fragmentProvider,
      Provider<LyricsModel> lyricsModelProvider) {
    return new LyricsModule_ProvidePresenterFactory(fragmentProvider, lyricsModelProvider);
  }

  public static LyricsPresenter proxyProvidePresenter(LyricsFragment lyricsFragment,
      LyricsModel model) {
    // Because the provides method is not marked @Nullable, a null result fails here with this
    // message instead of being handed to the caller.
    return Preconditions.checkNotNull(LyricsModule.providePresenter(lyricsFragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
