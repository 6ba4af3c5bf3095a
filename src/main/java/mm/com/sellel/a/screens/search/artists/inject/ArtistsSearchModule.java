/*
 * Dagger module that supplies the artists search screen's presenter and model, both scoped to the
 * fragment. The presenter comes from PresenterCache, keyed by the fragment's tag, with a supplier
 * that builds a DefaultArtistsSearchPresenter around the injected model. The model interface is
 * bound to its default implementation.
 */
package mm.com.sellel.a.screens.search.artists.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchModel;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchPresenter;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.artists.impl.DefaultArtistsSearchModel;
import mm.com.sellel.a.screens.search.artists.impl.DefaultArtistsSearchPresenter;

@Module
public abstract class ArtistsSearchModule {

    /**
     * The lambda does not build anything by itself: PresenterCache decides whether to call it, and
     * it captures the searchModel injected for this fragment scope.
     */
    @Provides
    @FragmentScope
    static ArtistsSearchPresenter providePresenter(ArtistsSearchFragment searchFragment, ArtistsSearchModel searchModel) {
        //noinspection unchecked
        return PresenterCache.getInstance().getPresenter(searchFragment.getTag(), () -> new DefaultArtistsSearchPresenter(searchModel), PresenterCache.CacheType.NONE);
    }

    @Binds
    @FragmentScope
    abstract ArtistsSearchModel provideModel(DefaultArtistsSearchModel searchModel);
}
