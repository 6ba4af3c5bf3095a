package mm.com.sellel.a.screens.library.tracks.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.tracks.TracksModel;
import mm.com.sellel.a.screens.library.tracks.TracksPresenter;
import mm.com.sellel.a.screens.library.tracks.impl.DefaultTracksModel;
import mm.com.sellel.a.screens.library.tracks.impl.DefaultTracksPresenter;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;

@Module
public abstract class LibraryTracksModule {

    /**
     * Requests for the library TracksModel resolve to the library DefaultTracksModel (not the
     * screens.tracks one), with one instance per fragment scope.
     */
    @Binds
    @FragmentScope
    abstract TracksModel provideModel(DefaultTracksModel defaultTracksModel);

    @Provides
    @FragmentScope
    static TracksPresenter providePresenter(LibraryTracksFragment fragment, TracksModel model) {
        // The cache is keyed by the fragment's tag, which is also the playlist id of this list.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(),
                () -> new DefaultTracksPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

}
