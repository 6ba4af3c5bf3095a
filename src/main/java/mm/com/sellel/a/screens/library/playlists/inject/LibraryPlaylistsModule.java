/*
 * Dagger wiring for the library playlists screen, scoped to the fragment: requests for the model
 * interface get DefaultPlaylistsModel, and the presenter is fetched from PresenterCache under the
 * fragment's tag, with a supplier that can build a new DefaultPlaylistsPresenter around the
 * injected model.
 */
package mm.com.sellel.a.screens.library.playlists.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.playlists.PlaylistsModel;
import mm.com.sellel.a.screens.library.playlists.PlaylistsPresenter;
import mm.com.sellel.a.screens.library.playlists.impl.DefaultPlaylistsModel;
import mm.com.sellel.a.screens.library.playlists.impl.DefaultPlaylistsPresenter;
import mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment;

//@formatter:off
@Module
public abstract class LibraryPlaylistsModule
{
    /**
     * Binds the interface to the default implementation, so each fragment-scoped component shares
     * a single model instance.
     */
    @Binds @FragmentScope
    abstract PlaylistsModel provideModel(DefaultPlaylistsModel model);

    /**
     * The model is captured by the supplier lambda below and passed in only if a new presenter is
     * built under the TEMPORARY cache type.
     */
    @Provides @FragmentScope
    static PlaylistsPresenter providePresenter(LibraryPlaylistsFragment fragment, PlaylistsModel model)
    {
        return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultPlaylistsPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }
}
//@formatter:on
