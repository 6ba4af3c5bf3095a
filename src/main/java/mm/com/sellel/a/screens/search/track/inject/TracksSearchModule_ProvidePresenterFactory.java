/*
 * Dagger factory that produces a TracksSearchPresenter by taking the fragment and the model from
 * their providers and handing them to TracksSearchModule.providePresenter. get delegates to the
 * static provideInstance, and proxyProvidePresenter rejects a null result. create is the static
 * entry point that stores the two providers, and the instance holds no other state.
 */
package mm.com.sellel.a.screens.search.track.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.search.track.TracksSearchModel;
import mm.com.sellel.a.screens.search.track.TracksSearchPresenter;
import mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment;

public final class TracksSearchModule_ProvidePresenterFactory
        implements Factory<TracksSearchPresenter> {
    private final Provider<TracksSearchFragment> searchFragmentProvider;

    private final Provider<TracksSearchModel> searchModelProvider;

    public TracksSearchModule_ProvidePresenterFactory(Provider<TracksSearchFragment>
                                                              searchFragmentProvider,
                                                      Provider<TracksSearchModel> searchModelProvider) {
        this.searchFragmentProvider = searchFragmentProvider;
        this.searchModelProvider = searchModelProvider;
    }

    @Override
    public TracksSearchPresenter get() {
        return provideInstance(searchFragmentProvider, searchModelProvider);
    }

    public static TracksSearchPresenter provideInstance(Provider<TracksSearchFragment>
                                                                searchFragmentProvider,
                                                        Provider<TracksSearchModel> searchModelProvider) {
        // Both providers are asked for a value on each call, fragment first, before
        // providePresenter runs.
        return proxyProvidePresenter(searchFragmentProvider.get(), searchModelProvider.get());
    }

    public static TracksSearchModule_ProvidePresenterFactory create(Provider<TracksSearchFragment>
                                                                            searchFragmentProvider,
                                                                    Provider<TracksSearchModel> searchModelProvider) {
        return new TracksSearchModule_ProvidePresenterFactory(
                searchFragmentProvider, searchModelProvider);
    }

    public static TracksSearchPresenter proxyProvidePresenter(TracksSearchFragment
                                                                      searchFragment, TracksSearchModel searchModel) {
        // A null from providePresenter fails here with a NullPointerException carrying this
        // message instead of reaching the injection site.
        return Preconditions.checkNotNull(TracksSearchModule.providePresenter(
                searchFragment, searchModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
