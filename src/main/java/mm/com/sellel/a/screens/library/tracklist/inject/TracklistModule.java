/*
 * Wires the track-list screen for fragment scope. The model interface is bound to its default
 * implementation. The presenter is not built directly; it is looked up in PresenterCache under the
 * fragment's tag, with a factory that builds a DefaultTracklistPresenter around the injected
 * model.
 */
package mm.com.sellel.a.screens.library.tracklist.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.tracklist.TracklistModel;
import mm.com.sellel.a.screens.library.tracklist.TracklistPresenter;
import mm.com.sellel.a.screens.library.tracklist.impl.DefaultTracklistModel;
import mm.com.sellel.a.screens.library.tracklist.impl.DefaultTracklistPresenter;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;

@dagger.Module
public abstract class TracklistModule {
    @Binds
    @FragmentScope
    abstract TracklistModel provideModel(DefaultTracklistModel defaultModel);

    @Provides
    @FragmentScope
    static TracklistPresenter providePresenter(TracklistFragment fragment, TracklistModel model) {
        // The presenter is passed as a factory lambda rather than an instance, so the cache
        // decides when one is built. The TEMPORARY cache type is the policy chosen for this
        // screen.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultTracklistPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }
}
