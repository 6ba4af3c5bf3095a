package mm.com.sellel.a.screens.library.artists.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.artists.ArtistsModel;
import mm.com.sellel.a.screens.library.artists.ArtistsPresenter;
import mm.com.sellel.a.screens.library.artists.impl.DefaultArtistsModel;
import mm.com.sellel.a.screens.library.artists.impl.DefaultArtistsPresenter;
import mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment;

@Module
public abstract class LibraryArtistsModule {

    /**
     * Requests for ArtistsModel resolve to DefaultArtistsModel, with one instance per fragment
     * scope.
     */
    @Binds
    @FragmentScope
    abstract ArtistsModel provideModel(DefaultArtistsModel defaultArtistsModel);

    @Provides
    @FragmentScope
    static ArtistsPresenter providePresenter(LibraryArtistsFragment fragment, ArtistsModel model) {
        // The cache is keyed by the fragment's tag. The lambda supplies a DefaultArtistsPresenter
        // bound to the injected model when one is needed.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(),
                () -> new DefaultArtistsPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

}
