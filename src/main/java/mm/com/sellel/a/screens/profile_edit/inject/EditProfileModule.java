/*
 * Sets up dependency injection for the edit-profile screen. The model interface is bound to its
 * default implementation. The presenter is requested from a shared presenter cache, keyed by the
 * fragment's tag and given a factory that wraps the injected model in a default presenter.
 */
package mm.com.sellel.a.screens.profile_edit.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.profile_edit.EditProfileModel;
import mm.com.sellel.a.screens.profile_edit.EditProfilePresenter;
import mm.com.sellel.a.screens.profile_edit.impl.DefaultEditProfileModel;
import mm.com.sellel.a.screens.profile_edit.impl.DefaultEditProfilePresenter;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;

@Module
public abstract class EditProfileModule {

    /**
     * Both bindings are fragment-scoped, so each scoped component hands out one model and one
     * presenter.
     */
    @Binds
    @FragmentScope
    abstract EditProfileModel provideModel(DefaultEditProfileModel model);

    @Provides
    @FragmentScope
    static EditProfilePresenter providePresenter(EditProfileFragment fragment, EditProfileModel model) {
        return PresenterCache.getInstance().getPresenter(fragment.getTag(),
                () -> new DefaultEditProfilePresenter(model),
                PresenterCache.CacheType.TEMPORARY);
    }
}
