/*
 * Supplies EditProfileFragment with a fragment-scoped subcomponent holding EditProfileModule, and
 * adds that subcomponent's builder to the Class-keyed factory map so each injection of the
 * fragment builds a fresh graph.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;
import mm.com.sellel.a.screens.profile_edit.inject.EditProfileModule;

/**
 * Listing the subcomponent attaches it under whichever component includes this module, and lets
 * Dagger bind its Builder.
 */
@dagger.Module(subcomponents = AppModule_EditProfileFragmentInjector.EditProfileFragmentSubcomponent.class)
public abstract class AppModule_EditProfileFragmentInjector {
    /**
     * Private, so the module is never created.
     */
    private AppModule_EditProfileFragmentInjector() {}

    /**
     * Maps EditProfileFragment.class to this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(EditProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileFragmentSubcomponent.Builder builder);

    /**
     * Fragment-scoped graph carrying EditProfileModule.
     */
    @FragmentScope
    @Subcomponent(modules = EditProfileModule.class)
    public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
        /**
         * Generated by Dagger; seedInstance makes the fragment itself bindable in
         * EditProfileModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditProfileFragment> {}
    }
}
