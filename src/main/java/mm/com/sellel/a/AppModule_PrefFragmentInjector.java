/*
 * Lets a PrefFragment receive its dependencies. The abstract binding adds this file's subcomponent
 * builder to the map keyed by fragment class, and the subcomponent uses PreferenceModule to inject
 * each fragment it is given.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.more.preferences.impl.PrefFragment;
import mm.com.sellel.a.screens.more.preferences.inject.PreferenceModule;

@dagger.Module(subcomponents = AppModule_PrefFragmentInjector.PrefFragmentSubcomponent.class)
public abstract class AppModule_PrefFragmentInjector {
    /**
     * The module is never instantiated because it declares only abstract bindings.
     */
    private AppModule_PrefFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(PrefFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefFragmentSubcomponent.Builder builder);

    /**
     * Bindings scoped with FragmentScope are shared only within one subcomponent instance.
     */
    @FragmentScope
    @Subcomponent(modules = PreferenceModule.class)
    public interface PrefFragmentSubcomponent extends AndroidInjector<PrefFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrefFragment> {}
    }
}
