/*
 * Dagger bindings for the avatar screen: AvatarModel resolves to DefaultAvatarModel, and
 * AvatarPresenter comes from PresenterCache. Both are fragment-scoped.
 */
package mm.com.sellel.a.screens.profile.avatar.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.profile.avatar.AvatarModel;
import mm.com.sellel.a.screens.profile.avatar.AvatarPresenter;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;
import mm.com.sellel.a.screens.profile.avatar.impl.DefaultAvatarModel;
import mm.com.sellel.a.screens.profile.avatar.impl.DefaultAvatarPresenter;

@Module
public abstract class AvatarModule {

    @Binds
    @FragmentScope
    abstract AvatarModel provideModel(DefaultAvatarModel defaultAvatarModel);

    @Provides
    @FragmentScope
    static AvatarPresenter providePresenter(AvatarFragment fragment, AvatarModel model) {
        // The presenter is keyed by the fragment's tag with the TEMPORARY cache type. A lambda is
        // passed rather than an instance, so building the DefaultAvatarPresenter is left to the
        // cache.
        return PresenterCache.getInstance().getPresenter(
                fragment.getTag(),
                () -> new DefaultAvatarPresenter(model),
                PresenterCache.CacheType.TEMPORARY);
    }
}
