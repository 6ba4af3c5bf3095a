/*
 * Connects HomeFragment to Dagger: a FragmentScope subcomponent holding HomeModule, whose builder
 * is placed in the Class-keyed factory map for a dispatching injector to use on each injection.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.home.impl.HomeFragment;
import mm.com.sellel.a.screens.home.inject.HomeModule;

/**
 * The subcomponent becomes a child of whatever component installs this module.
 */
@dagger.Module(subcomponents = AppModule_HomeFragmentInjector.HomeFragmentSubcomponent.class)
public abstract class AppModule_HomeFragmentInjector {
    /**
     * Private constructor; Dagger needs only the annotations.
     */
    private AppModule_HomeFragmentInjector() {}

    /**
     * Maps HomeFragment.class to its subcomponent builder.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    /**
     * One FragmentScope graph with HomeModule per injected HomeFragment.
     */
    @FragmentScope
    @Subcomponent(modules = HomeModule.class)
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        /**
         * Generated builder; seedInstance makes the HomeFragment bindable in HomeModule before
         * build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
    }
}
