/*
 * Sets up the hot category screen's model and presenter for Dagger at fragment scope. HotModel is
 * bound to DefaultHotModel, and HotPresenter is taken from the shared PresenterCache under the hot
 * fragment's tag.
 */
package mm.com.sellel.a.screens.categories.hot.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.categories.hot.HotModel;
import mm.com.sellel.a.screens.categories.hot.HotPresenter;
import mm.com.sellel.a.screens.categories.hot.impl.DefaultHotModel;
import mm.com.sellel.a.screens.categories.hot.impl.DefaultHotPresenter;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;

@dagger.Module
public abstract class HotModule {
    @Binds
    @FragmentScope
    abstract HotModel provideModel(DefaultHotModel defaultHotModel);

    @Provides
    @FragmentScope
    static HotPresenter providePresenter(HotFragment genresFragment, HotModel model) {
        // The lambda captures the injected model and wraps it in a DefaultHotPresenter; the cache
        // is keyed by the fragment's tag, not by the fragment instance.
        return PresenterCache.getInstance().getPresenter(
                genresFragment.getTag(),
                () -> new DefaultHotPresenter(model),
                PresenterCache.CacheType.TEMPORARY);
    }
}
