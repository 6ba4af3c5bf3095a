/*
 * Dagger bindings for the recently-played screen. The model interface is bound to
 * DefaultRecentlyPlayedModel, and the presenter is obtained from PresenterCache keyed by the
 * fragment's tag, so a presenter already stored for that tag can be reused instead of rebuilt.
 */
package mm.com.sellel.a.screens.library.recently_played.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedModel;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedPresenter;
import mm.com.sellel.a.screens.library.recently_played.impl.DefaultRecentlyPlayedModel;
import mm.com.sellel.a.screens.library.recently_played.impl.DefaultRecentlyPlayedPresenter;
import mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment;

@Module
public abstract class RecentlyPlayedModule {

    @Provides
    @FragmentScope
    static RecentlyPlayedPresenter providePresenter(RecentlyPlayedFragment fragment, RecentlyPlayedModel model) {
        // The lambda is handed to the cache so that it can build a DefaultRecentlyPlayedPresenter
        // from the injected model when needed. The fragment's tag is the key and TEMPORARY is the
        // cache type used.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultRecentlyPlayedPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    @FragmentScope
    @Binds
    abstract RecentlyPlayedModel provideModel(DefaultRecentlyPlayedModel model);
}
