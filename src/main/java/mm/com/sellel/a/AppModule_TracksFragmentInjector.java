/*
 * Lets a TracksFragment receive its dependencies. This file's subcomponent builder is added to the
 * map keyed by class, and the subcomponent injects each fragment using TracksModule.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;
import mm.com.sellel.a.screens.tracks.inject.TracksModule;

@dagger.Module(subcomponents = AppModule_TracksFragmentInjector.TracksFragmentSubcomponent.class)
public abstract class AppModule_TracksFragmentInjector {
    /**
     * The module declares only abstract bindings, so it needs no instance.
     */
    private AppModule_TracksFragmentInjector() {}

    /**
     * A dispatching injector finds this builder under TracksFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(TracksFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TracksFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope bindings in TracksModule are shared only within one subcomponent instance.
     */
    @FragmentScope
    @Subcomponent(modules = TracksModule.class)
    public interface TracksFragmentSubcomponent extends AndroidInjector<TracksFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TracksFragment> {}
    }
}
