/*
 * Dagger factory for the presenter declared in ArtistMoreModule. get resolves the fragment and
 * model providers on each call and hands them to ArtistMoreModule.providePresenter through
 * proxyProvidePresenter, which rejects a null result. Any reuse of presenters happens inside
 * providePresenter, not in this factory.
 */
package mm.com.sellel.a.screens.artist.more.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.artist.more.ArtistMoreModel;
import mm.com.sellel.a.screens.artist.more.ArtistMorePresenter;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;

public final class ArtistMoreModule_ProvidePresenterFactory implements Factory<ArtistMorePresenter> {
  private final Provider<ArtistMoreFragment> fragmentProvider;

  private final Provider<ArtistMoreModel> modelProvider;

  public ArtistMoreModule_ProvidePresenterFactory(
      Provider<ArtistMoreFragment> fragmentProvider, Provider<ArtistMoreModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArtistMorePresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static ArtistMorePresenter provideInstance(
      Provider<ArtistMoreFragment> fragmentProvider, Provider<ArtistMoreModel> modelProvider) {
    // The fragment provider is resolved before the model provider.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static ArtistMoreModule_ProvidePresenterFactory create(
      Provider<ArtistMoreFragment> fragmentProvider, Provider<ArtistMoreModel> modelProvider) {
    return new ArtistMoreModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static ArtistMorePresenter proxyProvidePresenter(
      ArtistMoreFragment fragment, ArtistMoreModel model) {
    // A null presenter from providePresenter throws NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(
        ArtistMoreModule.providePresenter(fragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
