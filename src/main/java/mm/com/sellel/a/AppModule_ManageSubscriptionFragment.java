/*
 * Creates a fragment-scoped Dagger subcomponent for ManageSubscriptionFragment from
 * ManageSubscriptionModule and adds its builder to the Class-keyed injector factory map, so each
 * injection of the fragment resolves the builder by class and builds a new graph.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment;
import mm.com.sellel.a.screens.manage_subscription.inject.ManageSubscriptionModule;

/**
 * Listing the subcomponent attaches it under any component that installs this module, so
 * ManageSubscriptionModule can use parent bindings.
 */
@dagger.Module(subcomponents = AppModule_ManageSubscriptionFragment.ManageSubscriptionFragmentSubcomponent.class)
public abstract class AppModule_ManageSubscriptionFragment {
    /**
     * Private; Dagger needs only the annotations.
     */
    private AppModule_ManageSubscriptionFragment() {}

    /**
     * Keyed by ManageSubscriptionFragment.class. This module has no "Injector" suffix because the
     * AppModule method is named manageSubscriptionFragment().
     */
    @Binds
    @IntoMap
    @ClassKey(ManageSubscriptionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageSubscriptionFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph with ManageSubscriptionModule.
     */
    @FragmentScope
    @Subcomponent(modules = ManageSubscriptionModule.class)
    public interface ManageSubscriptionFragmentSubcomponent extends AndroidInjector<ManageSubscriptionFragment> {
        /**
         * Dagger supplies the implementation; seedInstance exposes the fragment to
         * ManageSubscriptionModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ManageSubscriptionFragment> {}
    }
}
