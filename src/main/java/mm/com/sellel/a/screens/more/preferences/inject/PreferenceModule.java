/*
 * Dagger module for the preference fragment: it binds the model interface to its default
 * implementation and returns the fragment's presenter from the shared presenter cache, keyed by
 * the fragment's tag.
 */
package mm.com.sellel.a.screens.more.preferences.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.more.preferences.PreferenceModel;
import mm.com.sellel.a.screens.more.preferences.PreferencePresenter;
import mm.com.sellel.a.screens.more.preferences.impl.DefaultPreferenceModel;
import mm.com.sellel.a.screens.more.preferences.impl.DefaultPreferencePresenter;
import mm.com.sellel.a.screens.more.preferences.impl.PrefFragment;

@Module
public abstract class PreferenceModule {

    @FragmentScope
    @Binds
    abstract PreferenceModel provideModel(DefaultPreferenceModel model);

    @FragmentScope
    @Provides
    static PreferencePresenter providePresenter(final PrefFragment fragment,
                                           final PreferenceModel model) {
        // The fragment tag is the cache key, so the fragment must already have its tag when
        // injection runs; construction of the presenter is left to the cache's supplier call.
        return PresenterCache.getInstance().getPresenter(
                fragment.getTag(),
                () -> new DefaultPreferencePresenter(model),
                PresenterCache.CacheType.NONE
        );
    }
}
