/*
 * Wires the artist-more screen for Dagger. It binds the ArtistMoreModel interface to
 * DefaultArtistMoreModel and supplies the presenter, both in fragment scope. The presenter is
 * requested from PresenterCache, keyed by the fragment's tag with the TEMPORARY cache type, and
 * the lambda is how a new DefaultArtistMorePresenter is made with the injected model.
 */
package mm.com.sellel.a.screens.artist.more.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.artist.more.ArtistMoreModel;
import mm.com.sellel.a.screens.artist.more.ArtistMorePresenter;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;
import mm.com.sellel.a.screens.artist.more.impl.DefaultArtistMoreModel;
import mm.com.sellel.a.screens.artist.more.impl.DefaultArtistMorePresenter;

@dagger.Module
public abstract class ArtistMoreModule
{
	@Binds
	@FragmentScope
	abstract ArtistMoreModel provideModel(DefaultArtistMoreModel model);

	@Provides
	@FragmentScope
	static ArtistMorePresenter providePresenter(ArtistMoreFragment fragment, ArtistMoreModel model)
	{
		return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultArtistMorePresenter(model), PresenterCache.CacheType.TEMPORARY);
	}
}
