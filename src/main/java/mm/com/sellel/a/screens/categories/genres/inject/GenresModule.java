/*
 * Dagger bindings for the genres screen: the model interface maps to DefaultCategoryModel, and the
 * presenter comes from the shared PresenterCache instead of being built directly.
 */
package mm.com.sellel.a.screens.categories.genres.inject;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.categories.common.CategoryModel;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.common.impl.DefaultCategoryModel;
import mm.com.sellel.a.screens.categories.common.impl.DefaultCategoryPresenter;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;

@Module
abstract public class GenresModule {

    @Provides
    @FragmentScope
    static CategoryPresenter providePresenter(GenresFragment fragment, CategoryModel model){
        // The fragment's tag is the cache key, and the lambda that builds a
        // DefaultCategoryPresenter over the injected model is passed to the cache along with the
        // TEMPORARY type.
        return PresenterCache.getInstance().getPresenter(fragment.getTag(), () -> new DefaultCategoryPresenter(model), PresenterCache.CacheType.TEMPORARY);
    }

    @FragmentScope
    @Binds
    abstract CategoryModel provideModel(DefaultCategoryModel model);
}
