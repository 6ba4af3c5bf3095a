/*
 * Wires the playlists screen into dependency injection. PlayListsModel resolves to
 * DefaultPlayListsModel within the fragment scope. The presenter is requested from a shared cache
 * keyed by the fragment's tag, with a factory that builds a DefaultPlayListsPresenter on the
 * injected model.
 */
package mm.com.sellel.a.screens.playlists.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.playlists.PlayListsModel;
import mm.com.sellel.a.screens.playlists.PlayListsPresenter;
import mm.com.sellel.a.screens.playlists.impl.DefaultPlayListsModel;
import mm.com.sellel.a.screens.playlists.impl.DefaultPlayListsPresenter;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;

@Module
public abstract class PlaylistsModule {

    @FragmentScope
    @Binds
    abstract PlayListsModel provideModel(DefaultPlayListsModel modelImpl);

    @Provides
    @FragmentScope
    static PlayListsPresenter providePresenter(PlayListsFragment fragment,
                                    PlayListsModel model) {
        // The key is the fragment's tag, which is null for a fragment added without a tag; the
        // TEMPORARY type is passed to the cache as it stands.
        return PresenterCache.getInstance()
                .getPresenter(fragment.getTag(),
                        () -> new DefaultPlayListsPresenter(model),
                        PresenterCache.CacheType.TEMPORARY);
    }
}
