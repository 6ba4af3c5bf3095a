/*
 * Dagger module for the splash screen. The presenter is taken from a shared cache keyed by the
 * activity's tag, so a presenter already cached under that tag can be reused, while the model
 * interface is bound straight to its default implementation.
 */
package mm.com.sellel.a.screens.splash.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.splash.SplashModel;
import mm.com.sellel.a.screens.splash.SplashPresenter;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashModel;
import mm.com.sellel.a.screens.splash.impl.DefaultSplashPresenter;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;

@Module
public abstract class SplashModule {

    @Provides
    @ActivityScope
    static SplashPresenter providePresenter(
            SplashActivity activity, SplashModel model) {
        // The cache gets a lambda rather than a built presenter, so whether and when a new
        // DefaultSplashPresenter is made is left to the cache.
        return PresenterCache.getInstance().getPresenter(activity.getTag(), () -> new DefaultSplashPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    @Binds
    @ActivityScope
    abstract SplashModel provideModel(DefaultSplashModel model);

}
