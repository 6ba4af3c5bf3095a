/*
 * Dagger module that binds DefaultLibraryModel as LibraryModel in service scope, for injection
 * outside the fragment.
 */
package mm.com.sellel.a.screens.library.inject;

import dagger.Binds;

import mm.com.sellel.a.common.annotations.ServiceScope;
import mm.com.sellel.a.screens.library.LibraryModel;
import mm.com.sellel.a.screens.library.impl.DefaultLibraryModel;

@dagger.Module
public abstract class SyncPlaylistsModule {

    @ServiceScope
    @Binds
    abstract LibraryModel provideModel(DefaultLibraryModel model);

}
