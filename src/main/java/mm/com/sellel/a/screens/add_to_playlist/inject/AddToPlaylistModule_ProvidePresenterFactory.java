/*
 * Dagger factory for the add-to-playlist presenter. get() pulls the fragment and the model from
 * their providers, passes them to AddToPlaylistModule.providePresenter and rejects a null result.
 * The static create and proxy methods let callers build the factory or call the provider method
 * directly, without going through an instance.
 */
package mm.com.sellel.a.screens.add_to_playlist.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistModel;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistPresenter;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;

public final class AddToPlaylistModule_ProvidePresenterFactory implements Factory<AddToPlaylistPresenter> {
  private final Provider<AddToPlaylistFragment> fragmentProvider;

  private final Provider<AddToPlaylistModel> modelProvider;

  public AddToPlaylistModule_ProvidePresenterFactory(
      Provider<AddToPlaylistFragment> fragmentProvider, Provider<AddToPlaylistModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddToPlaylistPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static AddToPlaylistPresenter provideInstance(
      Provider<AddToPlaylistFragment> fragmentProvider,
      Provider<AddToPlaylistModel> modelProvider) {
    // Both providers are asked again on each get(), so whether the fragment and model are shared
    // depends on how those providers were built.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static AddToPlaylistModule_ProvidePresenterFactory create(
      Provider<AddToPlaylistFragment> fragmentProvider, Provider<AddToPlaylistModel> modelProvider) {
    return new AddToPlaylistModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static AddToPlaylistPresenter proxyProvidePresenter(AddToPlaylistFragment fragment,
      AddToPlaylistModel model) {
    // Throws NullPointerException with this message if providePresenter returns null, since that
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        AddToPlaylistModule.providePresenter(fragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
