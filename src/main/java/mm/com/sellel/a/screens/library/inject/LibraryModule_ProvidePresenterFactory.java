/*
 * Dagger factory for the library presenter. get() takes the fragment and model from their
 * providers and passes them to LibraryModule.providePresenter. A null result is turned into an
 * exception, so callers always receive a presenter. The static create and proxy methods let
 * generated components build the factory or call the provision directly.
 */
package mm.com.sellel.a.screens.library.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.LibraryModel;
import mm.com.sellel.a.screens.library.LibraryPresenter;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;

public final class LibraryModule_ProvidePresenterFactory implements Factory<LibraryPresenter> {
  private final Provider<LibraryFragment> fragmentProvider;

  private final Provider<LibraryModel> modelProvider;

  public LibraryModule_ProvidePresenterFactory(Provider<LibraryFragment> fragmentProvider,
      Provider<LibraryModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LibraryPresenter get() {
    // Each get() asks both providers again, so scoping is left to the providers the component
    // passes in.
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static LibraryPresenter provideInstance(Provider<LibraryFragment> fragmentProvider,
      Provider<LibraryModel> modelProvider) {
    // The fragment provider is read before the model provider, which matters only if either has
    // side effects.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static LibraryModule_ProvidePresenterFactory create(
      Provider<LibraryFragment> fragmentProvider, Provider<LibraryModel> modelProvider) {
    return new LibraryModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static LibraryPresenter proxyProvidePresenter(LibraryFragment view, LibraryModel model) {
    // Dagger's checkNotNull throws NullPointerException with this message if providePresenter
    // returns null.
    return Preconditions.checkNotNull(
        LibraryModule.providePresenter(view, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
