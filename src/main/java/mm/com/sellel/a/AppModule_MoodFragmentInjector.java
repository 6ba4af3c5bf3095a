/*
 * Supplies MoodFragment with a fragment-scoped subcomponent carrying MoodModule and places its
 * builder in the Class-keyed factory map, from which a dispatching injector picks it by the
 * fragment's runtime class.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.categories.mood.impl.MoodFragment;
import mm.com.sellel.a.screens.categories.mood.inject.MoodModule;

/**
 * The subcomponent becomes a child of any component including this module, so parent bindings are
 * visible to MoodModule.
 */
@dagger.Module(subcomponents = AppModule_MoodFragmentInjector.MoodFragmentSubcomponent.class)
public abstract class AppModule_MoodFragmentInjector {
    /**
     * Never instantiated; only annotations are read.
     */
    private AppModule_MoodFragmentInjector() {}

    /**
     * Registers this builder under MoodFragment.class so the fragment can be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MoodFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoodFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph with MoodModule, built anew for each injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = MoodModule.class)
    public interface MoodFragmentSubcomponent extends AndroidInjector<MoodFragment> {
        /**
         * Generated by Dagger; create(fragment) seeds the fragment and builds the graph.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MoodFragment> {}
    }
}
