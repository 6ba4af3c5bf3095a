/*
 * Supplies EditTracksPresenter instances for injection by resolving a fragment provider and a
 * model provider and handing the pair to EditTracksModule.providePresenter. get() delegates to
 * provideInstance, which calls each provider once and passes the values to proxyProvidePresenter.
 * That last step rejects a null result with a NullPointerException carrying the fixed message, so
 * callers never receive null.
 */
package mm.com.sellel.a.screens.library.edit_tracks.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.library.edit_tracks.EditTracksModel;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksPresenter;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;

public final class EditTracksModule_ProvidePresenterFactory implements Factory<EditTracksPresenter> {
    private final Provider<EditTracksFragment> fragmentProvider;

    private final Provider<EditTracksModel> modelProvider;

    public EditTracksModule_ProvidePresenterFactory(
            Provider<EditTracksFragment> fragmentProvider,
            Provider<EditTracksModel> modelProvider) {
        this.fragmentProvider = fragmentProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public EditTracksPresenter get() {
        // Each call resolves both providers again and holds no result here; any reuse comes from
        // the module's cache lookup or the scope.
        return provideInstance(fragmentProvider, modelProvider);
    }


    public static EditTracksPresenter provideInstance(
            Provider<EditTracksFragment> fragmentProvider, Provider<EditTracksModel> modelProvider) {
        return proxyProvidePresenter(fragmentProvider.get(), modelProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same two providers.
     */
    public static EditTracksModule_ProvidePresenterFactory create(
            Provider<EditTracksFragment> fragmentProvider, Provider<EditTracksModel> modelProvider) {
        return new EditTracksModule_ProvidePresenterFactory(fragmentProvider, modelProvider);
    }


    /**
     * Usable with ready instances, bypassing the providers entirely.
     */
    public static EditTracksPresenter proxyProvidePresenter(
            EditTracksFragment fragment, EditTracksModel model) {
        return Preconditions.checkNotNull(
                EditTracksModule.providePresenter(fragment, model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
