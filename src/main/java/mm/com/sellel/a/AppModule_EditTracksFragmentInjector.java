/*
 * Wires EditTracksFragment into Dagger's Android injection: a FragmentScope subcomponent carries
 * EditTracksModule, and its builder is contributed into the Class-keyed factory map that a
 * dispatching injector consults when the fragment is injected.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.edit_tracks.impl.EditTracksFragment;
import mm.com.sellel.a.screens.library.edit_tracks.inject.EditTracksModule;

/**
 * The subcomponents attribute makes this graph a child of the installing component, so it sees
 * that component's bindings.
 */
@dagger.Module(subcomponents = AppModule_EditTracksFragmentInjector.EditTracksFragmentSubcomponent.class)
public abstract class AppModule_EditTracksFragmentInjector {
    /**
     * Blocks instantiation; only the annotations matter.
     */
    private AppModule_EditTracksFragmentInjector() {}

    /**
     * Maps EditTracksFragment.class to this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(EditTracksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditTracksFragmentSubcomponent.Builder builder);

    /**
     * One FragmentScope graph with EditTracksModule per injected EditTracksFragment.
     */
    @FragmentScope
    @Subcomponent(modules = EditTracksModule.class)
    public interface EditTracksFragmentSubcomponent extends AndroidInjector<EditTracksFragment> {
        /**
         * As an AndroidInjector.Factory, create(fragment) seeds the fragment then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditTracksFragment> {}
    }
}
