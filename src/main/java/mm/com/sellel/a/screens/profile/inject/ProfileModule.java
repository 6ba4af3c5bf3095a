/*
 * Dagger module for the profile screen. It binds ProfileModel to DefaultProfileModel. It provides
 * a ProfilePresenter by asking PresenterCache for one under the fragment's tag, passing a supplier
 * that builds a DefaultProfilePresenter over the bound model.
 */
package mm.com.sellel.a.screens.profile.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.profile.ProfileModel;
import mm.com.sellel.a.screens.profile.ProfilePresenter;
import mm.com.sellel.a.screens.profile.impl.DefaultProfileModel;
import mm.com.sellel.a.screens.profile.impl.DefaultProfilePresenter;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;

@Module
public abstract class ProfileModule {

    @FragmentScope
    @Binds
    abstract ProfileModel provideModel(DefaultProfileModel defaultProfileModel);

    @FragmentScope
    @Provides
    static ProfilePresenter providePresenter(ProfileFragment fragment, ProfileModel model) {
        // The lookup key is fragment.getTag(). The lambda defers building the presenter to the
        // cache, so the model argument is used only if the cache invokes the supplier.
        return PresenterCache.getInstance()
                .getPresenter(fragment.getTag(), () ->
                                new DefaultProfilePresenter(model)
                        , PresenterCache.CacheType.NONE);
    }
}
