/*
 * Dagger module for the playlist search screen. It binds the model interface to its default
 * implementation and builds the presenter through PresenterCache, both under FragmentScope.
 */
package mm.com.sellel.a.screens.search.playlists.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchModel;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchPresenter;
import mm.com.sellel.a.screens.search.playlists.impl.DefaultPlaylistsSearchModel;
import mm.com.sellel.a.screens.search.playlists.impl.DefaultPlaylistsSearchPresenter;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;

@dagger.Module
public abstract class PlaylistsSearchModule {

    @Binds
    @FragmentScope
    abstract PlaylistsSearchModel provideModel(DefaultPlaylistsSearchModel model);

    @Provides
    @FragmentScope
    static PlaylistsSearchPresenter providePresenter(PlaylistsSearchFragment fragment, PlaylistsSearchModel model) {
        // getTag() supplies the cache key. The lambda captures the injected model and is handed to
        // the cache as the way to build a DefaultPlaylistsSearchPresenter.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultPlaylistsSearchPresenter(model), PresenterCache.CacheType.NONE);
    }

}
