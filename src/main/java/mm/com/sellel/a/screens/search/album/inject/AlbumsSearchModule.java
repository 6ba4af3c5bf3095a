/*
 * Connects the album search screen for Dagger. The presenter is looked up in PresenterCache under
 * the fragment's tag, with a factory that builds DefaultAlbumsSearchPresenter, and
 * DefaultAlbumsSearchModel serves as the model, both within the fragment scope.
 */
package mm.com.sellel.a.screens.search.album.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.search.album.AlbumsSearchModel;
import mm.com.sellel.a.screens.search.album.AlbumsSearchPresenter;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.album.impl.DefaultAlbumsSearchModel;
import mm.com.sellel.a.screens.search.album.impl.DefaultAlbumsSearchPresenter;

@dagger.Module public abstract class AlbumsSearchModule {
  @Provides
  @FragmentScope
  static AlbumsSearchPresenter providePresenter(AlbumsSearchFragment searchFragment,
      AlbumsSearchModel searchModel) {
    return PresenterCache.getInstance().getPresenter(searchFragment.getTag(),
        () -> new DefaultAlbumsSearchPresenter(searchModel),
        PresenterCache.CacheType.NONE);
  }

  /**
   * This binding gives the injected DefaultAlbumsSearchModel to anything that asks for
   * AlbumsSearchModel, without a hand-written provider.
   */
  @Binds
  @FragmentScope
  abstract AlbumsSearchModel provideModel(DefaultAlbumsSearchModel searchModel);
}
