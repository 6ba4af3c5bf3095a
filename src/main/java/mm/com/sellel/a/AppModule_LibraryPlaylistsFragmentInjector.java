/*
 * Wires LibraryPlaylistsFragment into Dagger: a fragment-scoped subcomponent carries
 * LibraryPlaylistsModule, and its builder is contributed into the Class-keyed injector factory map
 * so each injection of the fragment builds its own graph.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.playlists.impl.LibraryPlaylistsFragment;
import mm.com.sellel.a.screens.library.playlists.inject.LibraryPlaylistsModule;

/**
 * The subcomponents attribute hangs this graph under whichever component installs the module, so
 * the parent's bindings reach LibraryPlaylistsModule.
 */
@dagger.Module(subcomponents = AppModule_LibraryPlaylistsFragmentInjector.LibraryPlaylistsFragmentSubcomponent.class)
public abstract class AppModule_LibraryPlaylistsFragmentInjector {
    /**
     * Private; the module is never created.
     */
    private AppModule_LibraryPlaylistsFragmentInjector() {}

    /**
     * Registers this builder under LibraryPlaylistsFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(LibraryPlaylistsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LibraryPlaylistsFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph with LibraryPlaylistsModule.
     */
    @FragmentScope
    @Subcomponent(modules = LibraryPlaylistsModule.class)
    public interface LibraryPlaylistsFragmentSubcomponent extends AndroidInjector<LibraryPlaylistsFragment> {
        /**
         * Dagger implements it; create(fragment) calls seedInstance, making the fragment bindable,
         * then build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryPlaylistsFragment> {}
    }
}
