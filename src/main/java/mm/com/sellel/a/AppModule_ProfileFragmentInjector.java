/*
 * Lets a ProfileFragment receive its dependencies. The builder of the nested subcomponent is
 * placed in the class-keyed factory map, so a dispatching injector can build a
 * ProfileModule-backed graph for each fragment it injects.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;
import mm.com.sellel.a.screens.profile.inject.ProfileModule;

@dagger.Module(subcomponents = AppModule_ProfileFragmentInjector.ProfileFragmentSubcomponent.class)
public abstract class AppModule_ProfileFragmentInjector {
    /**
     * The module holds only abstract bindings, so it has no instances.
     */
    private AppModule_ProfileFragmentInjector() {}

    /**
     * The key must be unique across every contributed map entry, or the graph fails to build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = ProfileModule.class)
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
        /**
         * The seeded fragment becomes available to bindings inside ProfileModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
    }
}
