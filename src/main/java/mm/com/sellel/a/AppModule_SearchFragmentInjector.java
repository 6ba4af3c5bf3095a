/*
 * Lets a SearchFragment receive its dependencies. The abstract binding places this file's
 * subcomponent builder in the map keyed by class, and the subcomponent uses SearchModule to inject
 * each fragment passed to it.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.search.impl.SearchFragment;
import mm.com.sellel.a.screens.search.inject.SearchModule;

@dagger.Module(subcomponents = AppModule_SearchFragmentInjector.SearchFragmentSubcomponent.class)
public abstract class AppModule_SearchFragmentInjector {
    /**
     * The module has only abstract bindings, so it is never instantiated.
     */
    private AppModule_SearchFragmentInjector() {}

    /**
     * A dispatching injector finds this builder under SearchFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = SearchModule.class)
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        /**
         * The fragment is seeded into the graph before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
    }
}
