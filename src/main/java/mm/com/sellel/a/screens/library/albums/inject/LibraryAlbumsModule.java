/*
 * Wires the albums screen for Dagger. AlbumsModel resolves to DefaultAlbumsModel, and the
 * presenter is fetched from PresenterCache under the fragment's tag.
 */
package mm.com.sellel.a.screens.library.albums.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.albums.AlbumsModel;
import mm.com.sellel.a.screens.library.albums.AlbumsPresenter;
import mm.com.sellel.a.screens.library.albums.impl.DefaultAlbumsModel;
import mm.com.sellel.a.screens.library.albums.impl.DefaultAlbumsPresenter;
import mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment;

@Module
public abstract class LibraryAlbumsModule {

    @Binds
    @FragmentScope
    abstract AlbumsModel provideModel(DefaultAlbumsModel defaultAlbumsModel);

    @Provides
    @FragmentScope
    static AlbumsPresenter providePresenter(LibraryAlbumsFragment fragment, AlbumsModel model) {
        // The fragment's tag is the lookup key. The lambda, which captures the injected model, is
        // what PresenterCache receives to build a DefaultAlbumsPresenter.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(),
                () -> new DefaultAlbumsPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

}
