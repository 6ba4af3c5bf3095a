/*
 * Dagger module for the lyrics screen. It supplies a fragment-scoped presenter taken from
 * PresenterCache under the fragment's tag, and binds the LyricsModel interface to
 * DefaultLyricsModel.
 */
package mm.com.sellel.a.screens.player.lyrics.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.player.lyrics.LyricsModel;
import mm.com.sellel.a.screens.player.lyrics.LyricsPresenter;
import mm.com.sellel.a.screens.player.lyrics.impl.DefaultLyricsModel;
import mm.com.sellel.a.screens.player.lyrics.impl.DefaultLyricsPresenter;
import mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment;

@Module
public abstract class LyricsModule {

    @Provides
    @FragmentScope
    static LyricsPresenter providePresenter(LyricsFragment lyricsFragment, LyricsModel model) {
        // The fragment tag is the cache key and the lambda is the factory for a new
        // DefaultLyricsPresenter wrapping the injected model; TEMPORARY is the cache type used.
        return PresenterCache.getInstance().getPresenter(lyricsFragment.getTag(), ()
                -> new DefaultLyricsPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    @Binds
    @FragmentScope
    abstract LyricsModel provideModel(DefaultLyricsModel defaultLyricsModel);

}
