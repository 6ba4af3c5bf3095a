/*
 * Dagger module for the unsubscribe screen, scoped to the fragment. It binds the model interface
 * to DefaultUnsubscribeModel. It supplies the presenter through PresenterCache, keyed by the
 * fragment's tag, passing a supplier so that the cache decides whether to reuse a presenter or
 * build one around the injected model.
 */
package mm.com.sellel.a.screens.more.preferences.unsubscribe.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribeModel;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.UnsubscribePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.DefaultUnsubscribeModel;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.DefaultUnsubscribePresenter;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment;

@Module
public abstract class UnsubscribeModule {


    @Provides
    @FragmentScope
    static UnsubscribePresenter providePresenter(UnsubscribeFragment fragment, UnsubscribeModel model) {
        return PresenterCache.getInstance()
                .getPresenter(fragment.getTag(),
                        () -> new DefaultUnsubscribePresenter(model),
                        PresenterCache.CacheType.NONE);
    }

    /**
     * Requests for UnsubscribeModel are served by DefaultUnsubscribeModel, with no method body
     * needed.
     */
    @Binds
    @FragmentScope
    abstract UnsubscribeModel provideModel(DefaultUnsubscribeModel impl);

}
