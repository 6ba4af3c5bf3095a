/*
 * Registers LibraryFragment for Dagger's Android injection: a FragmentScope subcomponent built
 * from LibraryModule, with its builder contributed into the Class-keyed factory map that a
 * dispatching injector reads when the fragment is injected.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.library.inject.LibraryModule;

/**
 * Declaring the subcomponent here makes it a child of any component including this module.
 */
@dagger.Module(subcomponents = AppModule_LibraryFragmentInjector.LibraryFragmentSubcomponent.class)
public abstract class AppModule_LibraryFragmentInjector {
    /**
     * Never instantiated; Dagger only reads annotations.
     */
    private AppModule_LibraryFragmentInjector() {}

    /**
     * Maps LibraryFragment.class to its subcomponent builder.
     */
    @Binds
    @IntoMap
    @ClassKey(LibraryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LibraryFragmentSubcomponent.Builder builder);

    /**
     * LibraryModule bindings live once per injected LibraryFragment; its pages have graphs of their
     * own.
     */
    @FragmentScope
    @Subcomponent(modules = LibraryModule.class)
    public interface LibraryFragmentSubcomponent extends AndroidInjector<LibraryFragment> {
        /**
         * Dagger writes this builder; create(fragment) seeds the fragment and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LibraryFragment> {}
    }
}
