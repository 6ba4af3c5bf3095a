/*
 * Supplies LibraryArtistsFragment with a fragment-scoped subcomponent carrying
 * LibraryArtistsModule, and contributes the builder for it into the Class-keyed injector factory
 * map, so each injection of that fragment looks up the builder and creates a fresh graph.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.artists.impl.LibraryArtistsFragment;
import mm.com.sellel.a.screens.library.artists.inject.LibraryArtistsModule;

/**
 * The subcomponent is attached under whichever component installs this module, so it can use that
 * component's bindings.
 */
@dagger.Module(subcomponents = AppModule_LibraryArtistsFragmentInjector.LibraryArtistsFragmentSubcomponent.class)
public abstract class AppModule_LibraryArtistsFragmentInjector {
    /**
     * Private so nothing constructs the module.
     */
    private AppModule_LibraryArtistsFragmentInjector() {}

    /**
     * Registers this builder under LibraryArtistsFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(LibraryArtistsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LibraryArtistsFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph with LibraryArtistsModule.
     */
    @FragmentScope
    @Subcomponent(modules = LibraryArtistsModule.class)
    public interface LibraryArtistsFragmentSubcomponent extends AndroidInjector<LibraryArtistsFragment> {
        /**
         * Generated by Dagger; seedInstance exposes the fragment itself to LibraryArtistsModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryArtistsFragment> {}
    }
}
