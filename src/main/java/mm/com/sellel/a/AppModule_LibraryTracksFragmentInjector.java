/*
 * Builds a fragment-scoped Dagger graph for LibraryTracksFragment from LibraryTracksModule and
 * places its builder in the Class-keyed factory map, where a dispatching injector picks it by the
 * fragment's runtime class each time the fragment is injected.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.tracks.impl.LibraryTracksFragment;
import mm.com.sellel.a.screens.library.tracks.inject.LibraryTracksModule;

/**
 * Makes the subcomponent a child of any component that includes this module.
 */
@dagger.Module(subcomponents = AppModule_LibraryTracksFragmentInjector.LibraryTracksFragmentSubcomponent.class)
public abstract class AppModule_LibraryTracksFragmentInjector {
    /**
     * Never instantiated; only the annotations are used.
     */
    private AppModule_LibraryTracksFragmentInjector() {}

    /**
     * Registers this builder under LibraryTracksFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(LibraryTracksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LibraryTracksFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph with LibraryTracksModule.
     */
    @FragmentScope
    @Subcomponent(modules = LibraryTracksModule.class)
    public interface LibraryTracksFragmentSubcomponent extends AndroidInjector<LibraryTracksFragment> {
        /**
         * Generated by Dagger; create(fragment) seeds the instance and builds the graph.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryTracksFragment> {}
    }
}
