/*
 * Dagger module for the player screen that binds PlayerModel to DefaultPlayerModel and supplies a
 * PlayerPresenter, both in activity scope.
 */
package mm.com.sellel.a.screens.player.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.player.PlayerModel;
import mm.com.sellel.a.screens.player.PlayerPresenter;
import mm.com.sellel.a.screens.player.impl.DefaultPlayerModel;
import mm.com.sellel.a.screens.player.impl.DefaultPlayerPresenter;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;

@Module
public abstract class PlayerModule {

  @Binds
  @ActivityScope
  abstract PlayerModel provideModel(DefaultPlayerModel model);

  @Provides
  @ActivityScope
  static PlayerPresenter providePresenter(PlayerActivity activity, PlayerModel model) {
    // Fetches the presenter from PresenterCache under the activity's tag. A new
    // DefaultPlayerPresenter is built only when the cache has none for that tag, so an activity
    // with the same tag can get its earlier presenter back.
    return PresenterCache.getInstance().getPresenter(activity.getTag(), () -> new DefaultPlayerPresenter(model), PresenterCache.CacheType.TEMPORARY);
  }

}
