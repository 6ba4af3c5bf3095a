/*
 * Wires the search screen for Dagger: SearchModel is bound to DefaultSearchModel, and
 * SearchPresenter is obtained from PresenterCache, both in fragment scope.
 */
package mm.com.sellel.a.screens.search.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.search.SearchModel;
import mm.com.sellel.a.screens.search.SearchPresenter;
import mm.com.sellel.a.screens.search.impl.DefaultSearchModel;
import mm.com.sellel.a.screens.search.impl.DefaultSearchPresenter;
import mm.com.sellel.a.screens.search.impl.SearchFragment;

@Module
public abstract class SearchModule {

    @Binds
    @FragmentScope
    abstract SearchModel provideModel(DefaultSearchModel model);

    @FragmentScope
    @Provides
    static SearchPresenter providePresenter(SearchFragment fragment, SearchModel model) {
        // Presenters are looked up under fragment.getTag() with the PERMANENT cache type, and the
        // lambda lets the cache build a DefaultSearchPresenter around the injected model.
        return PresenterCache.getInstance().getPresenter(
                fragment.getTag(), () -> new DefaultSearchPresenter(model), PresenterCache.CacheType.PERMANENT);
    }

}
