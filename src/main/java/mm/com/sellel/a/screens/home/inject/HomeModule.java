/*
 * Dagger module for the home screen at fragment scope. It binds HomeModel to DefaultHomeModel and
 * supplies HomePresenter from PresenterCache, keyed by the HomeFragment's tag, with a supplier
 * that wraps the bound model in a DefaultHomePresenter.
 */
package mm.com.sellel.a.screens.home.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.home.HomeModel;
import mm.com.sellel.a.screens.home.HomePresenter;
import mm.com.sellel.a.screens.home.impl.DefaultHomeModel;
import mm.com.sellel.a.screens.home.impl.DefaultHomePresenter;
import mm.com.sellel.a.screens.home.impl.HomeFragment;

@dagger.Module
public abstract class HomeModule {

    @FragmentScope
    @Binds
    abstract HomeModel provideModel(DefaultHomeModel model);

    @FragmentScope
    @Provides
    static HomePresenter providePresenter(HomeFragment fragment, HomeModel model) {
        PresenterCache cache = PresenterCache.getInstance();
        // The fragment tag is the cache key, so fragments that share a tag map to the same key.
        String key = fragment.getTag();
        return cache.getPresenter(key,
                () -> new DefaultHomePresenter(model),
                PresenterCache.CacheType.PERMANENT);
    }
}
