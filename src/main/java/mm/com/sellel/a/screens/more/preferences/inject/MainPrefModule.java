/*
 * Dagger module for the preferences activity: it binds the model interface to its default
 * implementation and supplies the presenter through the shared presenter cache, keyed by the
 * activity's tag.
 */
package mm.com.sellel.a.screens.more.preferences.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.more.preferences.MainPrefModel;
import mm.com.sellel.a.screens.more.preferences.MainPrefPresenter;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;
import mm.com.sellel.a.screens.more.preferences.impl.DefaultMainPrefModel;
import mm.com.sellel.a.screens.more.preferences.impl.DefaultMainPrefPresenter;

@Module
public abstract class MainPrefModule {

    @ActivityScope
    @Binds
    abstract MainPrefModel provideModel(DefaultMainPrefModel model);

    @ActivityScope
    @Provides
    static MainPrefPresenter providePresenter(
            final PrefActivity activity,
                    final MainPrefModel model) {
        // The lambda is handed to the cache as a supplier, so whether a new presenter is built is
        // decided by PresenterCache for this tag under CacheType.NONE.
        return PresenterCache.getInstance().getPresenter(
                activity.getTag(),
                () -> new DefaultMainPrefPresenter(model),
                PresenterCache.CacheType.NONE
        );
    }
}
