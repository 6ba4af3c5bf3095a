/*
 * Dagger module for the track search fragment scope. It maps the model interface to its default
 * implementation and supplies the presenter through the shared presenter cache.
 */
package mm.com.sellel.a.screens.search.track.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.search.track.TracksSearchModel;
import mm.com.sellel.a.screens.search.track.TracksSearchPresenter;
import mm.com.sellel.a.screens.search.track.impl.DefaultTracksSearchModel;
import mm.com.sellel.a.screens.search.track.impl.DefaultTracksSearchPresenter;
import mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment;

@Module
public abstract class TracksSearchModule {

  @Binds
  @FragmentScope
  abstract TracksSearchModel provideModel(DefaultTracksSearchModel model);

  @Provides
  @FragmentScope
  static TracksSearchPresenter providePresenter(TracksSearchFragment fragment, TracksSearchModel model) {
    // The fragment's tag is the cache key, and the lambda builds a DefaultTracksSearchPresenter
    // around the injected model whenever the cache calls it, with the NONE cache type passed
    // along.
    return PresenterCache.getInstance().getPresenter(
        fragment.getTag(),
        () -> new DefaultTracksSearchPresenter(model),
        PresenterCache.CacheType.NONE);
  }
}
