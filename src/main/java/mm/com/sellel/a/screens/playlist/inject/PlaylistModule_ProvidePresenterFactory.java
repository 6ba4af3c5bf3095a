/*
 * Dagger factory for the playlist presenter. get pulls the fragment and the model from their
 * providers and passes them to PlaylistModule.providePresenter, rejecting a null result. create
 * builds the factory. provideInstance takes the same path from providers, and
 * proxyProvidePresenter takes it from ready values.
 */
package mm.com.sellel.a.screens.playlist.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.playlist.PlaylistModel;
import mm.com.sellel.a.screens.playlist.PlaylistPresenter;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

public final class PlaylistModule_ProvidePresenterFactory implements Factory<PlaylistPresenter> {
	private final Provider<PlaylistFragment> fragmentProvider;

	private final Provider<PlaylistModel> modelProvider;

	public PlaylistModule_ProvidePresenterFactory(Provider<PlaylistFragment> fragmentProvider,
			Provider<PlaylistModel> modelProvider) {
		this.fragmentProvider = fragmentProvider;
		this.modelProvider = modelProvider;
	}

	@Override
	public PlaylistPresenter get() {
		// Each call asks both providers again and calls providePresenter anew; this class does no
		// caching of its own.
		return provideInstance(fragmentProvider, modelProvider);
	}

	public static PlaylistPresenter provideInstance(Provider<PlaylistFragment> fragmentProvider,
			Provider<PlaylistModel> modelProvider) {
		return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
	}

	public static PlaylistModule_ProvidePresenterFactory create(
			Provider<PlaylistFragment> fragmentProvider,
			Provider<PlaylistModel> modelProvider) {
		return new PlaylistModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
	}

	public static PlaylistPresenter proxyProvidePresenter(PlaylistFragment fragment,
			PlaylistModel model) {
		// checkNotNull throws a NullPointerException with this message when providePresenter
		// returns null.
		return Preconditions.checkNotNull(PlaylistModule.providePresenter(fragment, model),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
