/*
 * Creates a fragment-scoped Dagger subcomponent for HotFragment from HotModule and contributes its
 * builder to the Class-keyed injector factory map, so each injection of the fragment gets a
 * subcomponent instance of its own.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.categories.hot.impl.HotFragment;
import mm.com.sellel.a.screens.categories.hot.inject.HotModule;

/**
 * Attaches the subcomponent as a child of any component including this module, so parent bindings
 * reach HotModule.
 */
@dagger.Module(subcomponents = AppModule_HotFragmentInjector.HotFragmentSubcomponent.class)
public abstract class AppModule_HotFragmentInjector {
    /**
     * Not meant to be instantiated.
     */
    private AppModule_HotFragmentInjector() {}

    /**
     * Keyed by HotFragment.class exactly; a subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(HotFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HotFragmentSubcomponent.Builder builder);

    /**
     * HotModule bindings are created for each fragment injection.
     */
    @FragmentScope
    @Subcomponent(modules = HotModule.class)
    public interface HotFragmentSubcomponent extends AndroidInjector<HotFragment> {
        /**
         * Dagger implements it; create(fragment) seeds and builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HotFragment> {}
    }
}
