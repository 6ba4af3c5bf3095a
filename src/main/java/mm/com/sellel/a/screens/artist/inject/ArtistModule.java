/*
 * Dagger module for the artist screen. It binds DefaultArtistModel as the ArtistModel and supplies
 * the presenter from the shared PresenterCache, keyed by the fragment's tag. The lambda builds a
 * DefaultArtistPresenter with the injected model whenever the cache needs a new one.
 */
package mm.com.sellel.a.screens.artist.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.artist.ArtistModel;
import mm.com.sellel.a.screens.artist.ArtistPresenter;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.artist.impl.DefaultArtistModel;
import mm.com.sellel.a.screens.artist.impl.DefaultArtistPresenter;

@dagger.Module
public abstract class ArtistModule {

    @Binds
    @FragmentScope
    abstract ArtistModel provideModel (DefaultArtistModel model);

    @Provides
    @FragmentScope
    static ArtistPresenter providePresenter (ArtistFragment fragment, ArtistModel model) {
        return PresenterCache.getInstance().getPresenter(
                fragment.getTag(),
                () -> new DefaultArtistPresenter(model),
                PresenterCache.CacheType.TEMPORARY
        );
    }

}
