/*
 * Factory that yields the artists search presenter by resolving a fragment and a model from their
 * providers. It passes them to ArtistsSearchModule.providePresenter and rejects a null result.
 * get() runs that full path on every call, so any reuse of the presenter comes from the module's
 * PresenterCache or the providers, not from this class.
 */
package mm.com.sellel.a.screens.search.artists.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.search.artists.ArtistsSearchModel;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchPresenter;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;

public final class ArtistsSearchModule_ProvidePresenterFactory implements Factory<ArtistsSearchPresenter> {
  /**
   * Both providers are held unresolved and are queried again on each get(), so their own scoping
   * decides whether the same instances come back.
   */
  private final Provider<ArtistsSearchFragment> searchFragmentProvider;

  private final Provider<ArtistsSearchModel> searchModelProvider;

  public ArtistsSearchModule_ProvidePresenterFactory(
      Provider<ArtistsSearchFragment> searchFragmentProvider,
      Provider<ArtistsSearchModel> searchModelProvider) {
    this.searchFragmentProvider = searchFragmentProvider;
    this.searchModelProvider = searchModelProvider;
  }

  @Override
  public ArtistsSearchPresenter get() {
    return provideInstance(searchFragmentProvider, searchModelProvider);
  }

  /**
   * This static path lets a caller that holds providers build a presenter without creating a
   * factory instance.
   */
  public static ArtistsSearchPresenter provideInstance(
      Provider<ArtistsSearchFragment> searchFragmentProvider,
      Provider<ArtistsSearchModel> searchModelProvider) {
    // Java evaluates arguments left to right, so the fragment provider is resolved before the
    // model provider.
    return proxyProvidePresenter(searchFragmentProvider.get(), searchModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ArtistsSearchModule_ProvidePresenterFactory create(
      Provider<ArtistsSearchFragment> searchFragmentProvider,
      Provider<ArtistsSearchModel> searchModelProvider) {
    return new ArtistsSearchModule_ProvidePresenterFactory(searchFragmentProvider, searchModelProvider);
  }

  public static ArtistsSearchPresenter proxyProvidePresenter(ArtistsSearchFragment searchFragment,
      ArtistsSearchModel searchModel) {
    // If providePresenter returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(ArtistsSearchModule.providePresenter(searchFragment, searchModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
