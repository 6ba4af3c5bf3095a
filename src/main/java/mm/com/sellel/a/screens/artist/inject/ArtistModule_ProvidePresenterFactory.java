/*
 * Dagger factory for the artist presenter binding. get pulls a fragment and a model from their
 * providers and passes them to the static ArtistModule.providePresenter. Because that method is
 * static, create and provideInstance work without any module instance. A null result from the
 * module method is turned into an exception instead of being handed to the caller.
 */
package mm.com.sellel.a.screens.artist.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.artist.ArtistModel;
import mm.com.sellel.a.screens.artist.ArtistPresenter;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;

public final class ArtistModule_ProvidePresenterFactory implements Factory<ArtistPresenter> {
  private final Provider<ArtistFragment> fragmentProvider;

  private final Provider<ArtistModel> modelProvider;

  public ArtistModule_ProvidePresenterFactory(
      Provider<ArtistFragment> fragmentProvider, Provider<ArtistModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArtistPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static ArtistPresenter provideInstance(
      Provider<ArtistFragment> fragmentProvider, Provider<ArtistModel> modelProvider) {
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static ArtistModule_ProvidePresenterFactory create(
      Provider<ArtistFragment> fragmentProvider, Provider<ArtistModel> modelProvider) {
    return new ArtistModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static ArtistPresenter proxyProvidePresenter(
      ArtistFragment fragment, ArtistModel model) {
    // checkNotNull throws a NullPointerException with this message when providePresenter returns
    // null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        ArtistModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
