/*
 * Gives AvatarFragment its own fragment-scoped Dagger subcomponent built from AvatarModule, and
 * publishes that subcomponent's builder in the Class-keyed injector factory map, where a
 * dispatching injector finds it by the fragment's runtime class.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;
import mm.com.sellel.a.screens.profile.avatar.inject.AvatarModule;

/**
 * Naming the subcomponent here makes it a child of any component that installs this module.
 */
@dagger.Module(subcomponents = AppModule_AvatarFragmentInjector.AvatarFragmentSubcomponent.class)
public abstract class AppModule_AvatarFragmentInjector {
    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private AppModule_AvatarFragmentInjector() {}

    /**
     * Registers this builder under AvatarFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(AvatarFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AvatarFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph carrying AvatarModule.
     */
    @FragmentScope
    @Subcomponent(modules = AvatarModule.class)
    public interface AvatarFragmentSubcomponent extends AndroidInjector<AvatarFragment> {
        /**
         * Dagger implements this builder; its create(fragment) seeds the instance and builds the
         * graph.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AvatarFragment> {}
    }
}
