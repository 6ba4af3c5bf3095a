/*
 * Dagger bindings for the manage-subscription screen, all scoped to the fragment. The model
 * interface is bound to its default implementation. The presenter is fetched from the shared
 * PresenterCache under the fragment's tag rather than built directly, so its lifetime is managed
 * by the cache and not only by the Dagger scope.
 */
package mm.com.sellel.a.screens.manage_subscription.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionModel;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionPresenter;
import mm.com.sellel.a.screens.manage_subscription.impl.DefaultManageSubscriptionModel;
import mm.com.sellel.a.screens.manage_subscription.impl.DefaultManageSubscriptionPresenter;
import mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment;

@Module
public abstract class ManageSubscriptionModule {
    /**
     * Binds the ManageSubscriptionModel interface to DefaultManageSubscriptionModel, so anything
     * that injects the interface in this fragment scope gets that implementation.
     */
    @Binds
    @FragmentScope
    abstract ManageSubscriptionModel provideModel(final DefaultManageSubscriptionModel manageSubscriptionModel);

    @Provides
    @FragmentScope
    static ManageSubscriptionPresenter providePresenter(final ManageSubscriptionFragment fragment, final ManageSubscriptionModel model) {
        // Looks up the presenter under the fragment's tag with CacheType.TEMPORARY, passing a
        // supplier that builds a DefaultManageSubscriptionPresenter around the injected model. The
        // tag is the key, so fragments with the same tag resolve to the same cache entry.
        return PresenterCache.getInstance()
                .getPresenter(fragment.getTag(), () -> new DefaultManageSubscriptionPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }
}
