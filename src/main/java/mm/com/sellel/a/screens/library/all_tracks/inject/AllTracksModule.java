/*
 * Supplies the all-tracks screen's presenter and model to Dagger inside a fragment scope. The
 * presenter is requested from the shared PresenterCache under the fragment's tag with the
 * TEMPORARY cache type. The lambda passed with it builds a DefaultAllTracksPresenter around the
 * injected model when a new presenter is needed.
 */
package mm.com.sellel.a.screens.library.all_tracks.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksModel;
import mm.com.sellel.a.screens.library.all_tracks.AllTracksPresenter;
import mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment;
import mm.com.sellel.a.screens.library.all_tracks.impl.DefaultAllTracksModel;
import mm.com.sellel.a.screens.library.all_tracks.impl.DefaultAllTracksPresenter;

@Module
public abstract class AllTracksModule {

    @Provides
    @FragmentScope
    static AllTracksPresenter providePresenter(AllTracksFragment fragment, AllTracksModel model) {
        // The cache key is the fragment's tag, so which presenter is returned depends on that tag
        // rather than on the fragment object.
        return PresenterCache.getInstance()
                .getPresenter(fragment.getTag(), () -> new DefaultAllTracksPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    @Binds
    @FragmentScope
    abstract AllTracksModel provideModel(DefaultAllTracksModel model);
}
