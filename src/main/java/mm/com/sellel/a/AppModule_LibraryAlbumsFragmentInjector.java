/*
 * Gives LibraryAlbumsFragment a fragment-scoped Dagger subcomponent built from LibraryAlbumsModule
 * and puts that subcomponent's builder into the Class-keyed factory map, where a dispatching
 * injector resolves it by the fragment's class on every injection.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.albums.impl.LibraryAlbumsFragment;
import mm.com.sellel.a.screens.library.albums.inject.LibraryAlbumsModule;

/**
 * Naming the subcomponent here makes it a child of the installing component, inheriting its
 * bindings.
 */
@dagger.Module(subcomponents = AppModule_LibraryAlbumsFragmentInjector.LibraryAlbumsFragmentSubcomponent.class)
public abstract class AppModule_LibraryAlbumsFragmentInjector {
    /**
     * Never instantiated; only annotations are read.
     */
    private AppModule_LibraryAlbumsFragmentInjector() {}

    /**
     * Registers this builder under LibraryAlbumsFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(LibraryAlbumsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LibraryAlbumsFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph with LibraryAlbumsModule.
     */
    @FragmentScope
    @Subcomponent(modules = LibraryAlbumsModule.class)
    public interface LibraryAlbumsFragmentSubcomponent extends AndroidInjector<LibraryAlbumsFragment> {
        /**
         * Dagger supplies the implementation; create(fragment) seeds the instance, then builds the
         * graph.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryAlbumsFragment> {}
    }
}
