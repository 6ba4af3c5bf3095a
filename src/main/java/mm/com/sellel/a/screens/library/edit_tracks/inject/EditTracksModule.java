/*
 * Wires the edit-tracks screen's model and presenter for injection within a fragment scope. The
 * model interface is bound to its default implementation. The presenter is fetched from the shared
 * presenter cache under the fragment's tag instead of being built inside this module.
 */
package mm.com.sellel.a.screens.library.edit_tracks.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksModel;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksPresenter;
import mm.com.sellel.a.screens.library.edit_tracks.impl.DefaultEditTracksModel;
import mm.com.sellel.a.screens.library.edit_tracks.impl.DefaultEditTracksPresenter;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;

@dagger.Module
public abstract class EditTracksModule {

    /**
     * Any request for EditTracksModel in this scope receives the injected DefaultEditTracksModel.
     */
    @Binds
    @FragmentScope
    abstract EditTracksModel provideModel(DefaultEditTracksModel model);

    @Provides
    @FragmentScope
    static EditTracksPresenter providePresenter(EditTracksFragment fragment, EditTracksModel model) {
        // The fragment's tag keys the cache lookup. The lambda supplies a new presenter wrapped
        // around the bound model, and the entry is requested with the TEMPORARY cache type.
        return PresenterCache.getInstance().getPresenter(
                fragment.getTag(),
                () -> new DefaultEditTracksPresenter(model),
                PresenterCache.CacheType.TEMPORARY
        );
    }
}
