/*
 * Dagger module for the playlist screen, with both bindings in FragmentScope. The presenter comes
 * from the PresenterCache, keyed by the fragment's tag. PlaylistModel is bound to
 * DefaultPlaylistModel.
 */
package mm.com.sellel.a.screens.playlist.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.playlist.PlaylistModel;
import mm.com.sellel.a.screens.playlist.PlaylistPresenter;
import mm.com.sellel.a.screens.playlist.impl.DefaultPlaylistModel;
import mm.com.sellel.a.screens.playlist.impl.DefaultPlaylistPresenter;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

@Module
public abstract class PlaylistModule {

	/*
	======================================================
	Provide presenter
	======================================================
	*/

	@Provides
	@FragmentScope
	static PlaylistPresenter providePresenter(PlaylistFragment fragment, PlaylistModel model) {
		// The presenter is built from the injected model inside a supplier lambda handed to the
		// cache, with the fragment tag as key and TEMPORARY as the cache type.
		return PresenterCache.getInstance().getPresenter(fragment.getTag(),
				() -> new DefaultPlaylistPresenter(model),
				PresenterCache.CacheType.TEMPORARY);
	}

	/*
	======================================================
	Provide model
	======================================================
	*/

	@Binds
	@FragmentScope
	abstract PlaylistModel provideModel(DefaultPlaylistModel model);

}
