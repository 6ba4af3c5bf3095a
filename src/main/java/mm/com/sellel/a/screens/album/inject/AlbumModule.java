/*
 * Dagger module that supplies the album screen's presenter and model in the fragment scope. The
 * presenter comes from PresenterCache, keyed by the fragment's tag, with a lambda that builds a
 * DefaultAlbumPresenter around the injected model.
 */
package mm.com.sellel.a.screens.album.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.album.AlbumModel;
import mm.com.sellel.a.screens.album.AlbumPresenter;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.album.impl.DefaultAlbumModel;
import mm.com.sellel.a.screens.album.impl.DefaultAlbumPresenter;

@Module
public abstract class AlbumModule {
    @Provides
    @FragmentScope
    static AlbumPresenter providePresenter(AlbumFragment target, AlbumModel model) {
        // The key is the fragment's tag at injection time, and the lambda captures the model
        // injected here, so a presenter built by it uses this scope's model instance.
        return PresenterCache.getInstance().getPresenter(target.getTag(), () -> new DefaultAlbumPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    /**
     * Binds AlbumModel to DefaultAlbumModel, so consumers get the default implementation without a
     * factory method.
     */
    @Binds
    @FragmentScope
    abstract AlbumModel provideModel(DefaultAlbumModel model);
}
