/*
 * Wires the add-to-playlist screen's model and presenter into a dependency graph scoped to one
 * fragment. The model interface is bound to its default implementation. The presenter is looked up
 * in a shared cache keyed by the fragment's tag, and the lambda builds a new one from the injected
 * model only when the cache asks for it.
 */
package mm.com.sellel.a.screens.add_to_playlist.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistModel;
import mm.com.sellel.a.screens.add_to_playlist.AddToPlaylistPresenter;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.add_to_playlist.impl.DefaultAddToPlaylistModel;
import mm.com.sellel.a.screens.add_to_playlist.impl.DefaultAddToPlaylistPresenter;

@Module
public abstract class AddToPlaylistModule {

    @FragmentScope
    @Binds
    abstract AddToPlaylistModel provideModel(DefaultAddToPlaylistModel model);

    @FragmentScope
    @Provides
    static AddToPlaylistPresenter providePresenter(AddToPlaylistFragment fragment, AddToPlaylistModel model) {
        String tag = fragment.getTag();
        return PresenterCache.getInstance().getPresenter(tag, () -> new DefaultAddToPlaylistPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }
}
