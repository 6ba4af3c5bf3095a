/*
 * Lets a RedemptionFragment receive its dependencies. This file's subcomponent builder is bound
 * into the class-keyed factory map, and the subcomponent, configured by RedemptionModule, injects
 * the fragment handed to it.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.redemption.impl.RedemptionFragment;
import mm.com.sellel.a.screens.redemption.inject.RedemptionModule;

@dagger.Module(subcomponents = AppModule_RedemptionFragmentInjector.RedemptionFragmentSubcomponent.class)
public abstract class AppModule_RedemptionFragmentInjector {
    /**
     * The module is never instantiated because its only binding is abstract.
     */
    private AppModule_RedemptionFragmentInjector() {}

    /**
     * Only one entry may exist for RedemptionFragment.class, or the map is rejected as having a
     * duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(RedemptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RedemptionFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings in RedemptionModule live once per subcomponent instance.
     */
    @FragmentScope
    @Subcomponent(modules = RedemptionModule.class)
    public interface RedemptionFragmentSubcomponent extends AndroidInjector<RedemptionFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedemptionFragment> {}
    }
}
