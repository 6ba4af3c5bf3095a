/*
 * Wires the tracks screen into Dagger at fragment scope. TracksModel resolves to its default
 * class. The presenter comes from PresenterCache, keyed by the fragment's tag, so a recreated
 * fragment with the same tag can get back an earlier presenter.
 */
package mm.com.sellel.a.screens.tracks.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.tracks.TracksModel;
import mm.com.sellel.a.screens.tracks.TracksPresenter;
import mm.com.sellel.a.screens.tracks.impl.DefaultTracksModel;
import mm.com.sellel.a.screens.tracks.impl.DefaultTracksPresenter;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;

@dagger.Module
public abstract class TracksModule {
    /**
     * Binding the interface lets the graph hand over DefaultTracksModel wherever TracksModel is
     * requested.
     */
    @Binds
    @FragmentScope
    abstract TracksModel provideModel(DefaultTracksModel model);

    @FragmentScope
    @Provides
    static TracksPresenter providePresenter(TracksFragment bindView, TracksModel model) {
        // The lambda builds a new presenter from the injected model; whether it runs depends on
        // what PresenterCache already holds for this tag.
        return PresenterCache.getInstance().getPresenter(
                bindView.getTag(),
                () -> new DefaultTracksPresenter(model),
                PresenterCache.CacheType.TEMPORARY
        );
    }
}
