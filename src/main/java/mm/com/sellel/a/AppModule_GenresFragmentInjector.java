/*
 * Builds a separate fragment-scoped Dagger graph for GenresFragment from GenresModule and exposes
 * its builder through the Class-keyed factory map, so injecting the fragment looks the builder up
 * and creates a new subcomponent each time.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.categories.genres.impl.GenresFragment;
import mm.com.sellel.a.screens.categories.genres.inject.GenresModule;

/**
 * Declares the subcomponent as a child of any component installing this module, giving it the
 * parent's bindings.
 */
@dagger.Module(subcomponents = AppModule_GenresFragmentInjector.GenresFragmentSubcomponent.class)
public abstract class AppModule_GenresFragmentInjector {
    /**
     * Never instantiated.
     */
    private AppModule_GenresFragmentInjector() {}

    /**
     * Class-keyed map entry; injecting a GenresFragment resolves its builder through this key.
     */
    @Binds
    @IntoMap
    @ClassKey(GenresFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenresFragmentSubcomponent.Builder builder);

    /**
     * GenresModule bindings are reachable only from this fragment's graph.
     */
    @FragmentScope
    @Subcomponent(modules = GenresModule.class)
    public interface GenresFragmentSubcomponent extends AndroidInjector<GenresFragment> {
        /**
         * Dagger writes the implementation; create(fragment) seeds and builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GenresFragment> {}
    }
}
