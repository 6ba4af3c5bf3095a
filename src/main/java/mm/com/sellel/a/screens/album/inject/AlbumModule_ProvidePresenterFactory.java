/*
 * Factory that yields an AlbumPresenter by taking the fragment and the model from their providers
 * and passing them to AlbumModule.providePresenter. get() delegates to the static provideInstance.
 * Then proxyProvidePresenter rejects a null result before it can be injected.
 */
package mm.com.sellel.a.screens.album.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.album.AlbumModel;
import mm.com.sellel.a.screens.album.AlbumPresenter;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;

public final class AlbumModule_ProvidePresenterFactory implements Factory<AlbumPresenter> {
  private final Provider<AlbumFragment> albumProvider;

  private final Provider<AlbumModel> albumModelProvider;

  public AlbumModule_ProvidePresenterFactory(Provider<AlbumFragment> albumProvider,
      Provider<AlbumModel> albumModelProvider) {
    this.albumProvider = albumProvider;
    this.albumModelProvider = albumModelProvider;
  }

  @Override
  public AlbumPresenter get() {
    return provideInstance(albumProvider, albumModelProvider);
  }

  public static AlbumPresenter provideInstance(Provider<AlbumFragment> albumProvider,
      Provider<AlbumModel> albumModelProvider) {
    // Both providers are read again on every get() call, the fragment first and then the model.
    return proxyProvidePresenter(albumProvider.get(), albumModelProvider.get());
  }

  public static AlbumModule_ProvidePresenterFactory create(Provider<AlbumFragment> albumProvider,
      Provider<AlbumModel> albumModelProvider) {
    return new AlbumModule_ProvidePresenterFactory(albumProvider, albumModelProvider);
  }

  public static AlbumPresenter proxyProvidePresenter(AlbumFragment target, AlbumModel model) {
    // A null from providePresenter throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(AlbumModule.providePresenter(target, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
