/*
 * Lets a TracksSearchFragment receive its dependencies. The abstract binding contributes this
 * file's subcomponent builder to the class-keyed map of injector factories, and the subcomponent,
 * configured by TracksSearchModule, injects the fragment it is given.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment;
import mm.com.sellel.a.screens.search.track.inject.TracksSearchModule;

@dagger.Module(subcomponents = AppModule_TracksSearchFragmentInjector.TracksSearchFragmentSubcomponent.class)
public abstract class AppModule_TracksSearchFragmentInjector {
    /**
     * The module is never instantiated because its binding is abstract.
     */
    private AppModule_TracksSearchFragmentInjector() {}

    /**
     * Requests for TracksSearchFragment.class resolve to this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(TracksSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TracksSearchFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = TracksSearchModule.class)
    public interface TracksSearchFragmentSubcomponent extends AndroidInjector<TracksSearchFragment> {
        /**
         * The fragment is seeded into the graph before building, so module bindings can use it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TracksSearchFragment> {}
    }
}
