/*
 * Dagger module for the library screen, in fragment scope. It binds the default library model and
 * supplies the presenter. The presenter is looked up in PresenterCache under the fragment's tag,
 * with a temporary cache type.
 */
package mm.com.sellel.a.screens.library.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.library.LibraryModel;
import mm.com.sellel.a.screens.library.LibraryPresenter;
import mm.com.sellel.a.screens.library.impl.DefaultLibraryModel;
import mm.com.sellel.a.screens.library.impl.DefaultLibraryPresenter;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;

@dagger.Module
public abstract class LibraryModule {

    /**
     * Any request for LibraryModel in fragment scope gets the DefaultLibraryModel built by Dagger.
     */
    @FragmentScope
    @Binds
    abstract LibraryModel provideModel(DefaultLibraryModel model);

    @FragmentScope
    @Provides
    static LibraryPresenter providePresenter(LibraryFragment view, LibraryModel model) {
        // The lambda builds a DefaultLibraryPresenter around the injected model when the cache
        // needs a new one.
        return PresenterCache.getInstance().getPresenter(view.getTag(),
                () -> new DefaultLibraryPresenter(model),
                PresenterCache.CacheType.TEMPORARY);
    }
}
