/*
 * Supplies the mood screen's model and presenter to Dagger at fragment scope. CategoryModel is
 * bound to DefaultCategoryModel, and CategoryPresenter is fetched from the shared PresenterCache
 * under the mood fragment's tag.
 */
package mm.com.sellel.a.screens.categories.mood.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.categories.common.CategoryModel;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.common.impl.DefaultCategoryModel;
import mm.com.sellel.a.screens.categories.common.impl.DefaultCategoryPresenter;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;

/**
 * Module for moods.
 * Used by Dagger
 */

@dagger.Module
public abstract class MoodModule {

    @Binds
    @FragmentScope
    abstract CategoryModel provideModel(DefaultCategoryModel defaultPlaylistModel);

    @Provides
    @FragmentScope
    static CategoryPresenter providePresenter(MoodFragment moodFragment, CategoryModel model) {
        // The lambda builds a DefaultCategoryPresenter around the injected model, and the cache
        // entry is tied to the fragment's tag, not to the fragment instance.
        return PresenterCache.getInstance().getPresenter(
                moodFragment.getTag(),
                () -> new DefaultCategoryPresenter(model),
                PresenterCache.CacheType.TEMPORARY
        );
    }
}
