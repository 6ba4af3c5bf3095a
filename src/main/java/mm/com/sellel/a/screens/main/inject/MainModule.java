/*
 * Dagger bindings for the main screen. The presenter is requested from PresenterCache under the
 * activity's tag, with a TEMPORARY cache type and a supplier that builds a DefaultMainPresenter
 * from the injected model. MainModel is bound to DefaultMainModel.
 */
package mm.com.sellel.a.screens.main.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.main.MainModel;
import mm.com.sellel.a.screens.main.MainPresenter;
import mm.com.sellel.a.screens.main.impl.DefaultMainModel;
import mm.com.sellel.a.screens.main.impl.DefaultMainPresenter;
import mm.com.sellel.a.screens.main.impl.MainActivity;

@Module
public abstract class MainModule {
  @ActivityScope
  @Provides
  static MainPresenter providePresenter(MainActivity activity, MainModel model) {
    return PresenterCache.getInstance()
        .getPresenter(
            activity.getTag(),
            () -> new DefaultMainPresenter(model),
            PresenterCache.CacheType.TEMPORARY);
  }

  @ActivityScope
  @Binds
  abstract MainModel provideModel(DefaultMainModel model);
}
