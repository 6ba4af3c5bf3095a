/*
 * Supplies the redemption screen's presenter and model to Dagger, both at fragment scope: the
 * model interface is bound to DefaultRedemptionModel, and the presenter is fetched from
 * PresenterCache under the fragment's tag.
 */
package mm.com.sellel.a.screens.redemption.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.redemption.RedemptionModel;
import mm.com.sellel.a.screens.redemption.RedemptionPresenter;
import mm.com.sellel.a.screens.redemption.impl.DefaultRedemptionModel;
import mm.com.sellel.a.screens.redemption.impl.DefaultRedemptionPresenter;
import mm.com.sellel.a.screens.redemption.impl.RedemptionFragment;

@Module
public abstract class RedemptionModule {

    @Provides
    @FragmentScope
    static RedemptionPresenter providePresenter(RedemptionFragment fragment, RedemptionModel model) {
        // The presenter is not built here but through a lambda handed to the cache, with the
        // fragment's tag as the lookup key.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultRedemptionPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    @Binds
    @FragmentScope
    abstract RedemptionModel provideModel(DefaultRedemptionModel model);
}
