/*
 * Adapts AllTracksModule.providePresenter to Dagger's Factory interface. get() pulls a fragment
 * and a model from their providers on every call, passes them to the module method, and checks the
 * result for null before returning it. create builds the factory from the two providers. The
 * static methods let callers take the same path without holding an instance.
 */
package mm.com.sellel.a.screens.library.all_tracks.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.all_tracks.AllTracksModel;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksPresenter;
import mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment;

public final class AllTracksModule_ProvidePresenterFactory implements Factory<AllTracksPresenter> {
  private final Provider<AllTracksFragment> fragmentProvider;

  private final Provider<AllTracksModel> modelProvider;

  public AllTracksModule_ProvidePresenterFactory(Provider<AllTracksFragment> fragmentProvider, Provider<AllTracksModel> modelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllTracksPresenter get() {
    return provideInstance(fragmentProvider, modelProvider);
  }

  public static AllTracksPresenter provideInstance(Provider<AllTracksFragment> fragmentProvider,
      Provider<AllTracksModel> modelProvider) {
    // Both providers are called each time, so any reuse of instances comes from the providers
    // passed in, not from this factory.
    return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
  }

  public static AllTracksModule_ProvidePresenterFactory create(
      Provider<AllTracksFragment> fragmentProvider, Provider<AllTracksModel> modelProvider) {
    return new AllTracksModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
  }

  public static AllTracksPresenter proxyProvidePresenter(AllTracksFragment fragment,
      AllTracksModel model) {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        AllTracksModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
