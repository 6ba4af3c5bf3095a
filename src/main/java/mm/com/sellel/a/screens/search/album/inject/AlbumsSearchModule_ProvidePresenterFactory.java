/*
 * Exposes AlbumsSearchModule.providePresenter to Dagger as a factory. Each get resolves the
 * fragment and the model from their providers, calls the module method and rejects a null result.
 * As a result, the tag lookup in the presenter cache runs again on every get.
 */
package mm.com.sellel.a.screens.search.album.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.search.album.AlbumsSearchModel;
import mm.com.sellel.a.screens.search.album.AlbumsSearchPresenter;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;

public final class AlbumsSearchModule_ProvidePresenterFactory
    implements Factory<AlbumsSearchPresenter> {
  private final Provider<AlbumsSearchFragment> searchFragmentProvider;

  private final Provider<AlbumsSearchModel> searchModelProvider;

  public AlbumsSearchModule_ProvidePresenterFactory(
      Provider<AlbumsSearchFragment> searchFragmentProvider,
      Provider<AlbumsSearchModel> searchModelProvider) {
    this.searchFragmentProvider = searchFragmentProvider;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public AlbumsSearchPresenter get() {
    return provideInstance(searchFragmentProvider, searchModelProvider);
  }

  /**
   * The providers are resolved in order, fragment first and then model, before the module method
   * runs.
   */
  public static AlbumsSearchPresenter provideInstance(
      Provider<AlbumsSearchFragment> searchFragmentProvider,
      Provider<AlbumsSearchModel> searchModelProvider) {
    return proxyProvidePresenter(searchFragmentProvider.get(), searchModelProvider.get());
  }

  /**
   * create only stores the two providers and resolves neither, so nothing is looked up until get
   * is called.
   */
  public static AlbumsSearchModule_ProvidePresenterFactory create(
      Provider<AlbumsSearchFragment> searchFragmentProvider,
      Provider<AlbumsSearchModel> searchModelProvider) {
    return new AlbumsSearchModule_ProvidePresenterFactory(
        searchFragmentProvider,
        searchModelProvider);
  }

  public static AlbumsSearchPresenter proxyProvidePresenter(AlbumsSearchFragment searchFragment,
      AlbumsSearchModel searchModel) {
    // A null presenter from the module fails here with a NullPointerException carrying this
    // message, instead of reaching the fragment.
    return Preconditions.checkNotNull(
        AlbumsSearchModule.providePresenter(searchFragment, searchModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
