/*
 * Registers PlaylistFragment for Dagger's Android injection through a FragmentScope subcomponent
 * carrying PlaylistModule, whose builder goes into the Class-keyed factory map that a dispatching
 * injector reads on each injection of the fragment.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.playlist.inject.PlaylistModule;

/**
 * The subcomponents attribute attaches this graph under the component installing the module,
 * giving PlaylistModule the parent's bindings.
 */
@dagger.Module(subcomponents = AppModule_PlaylistFragmentInjector.PlaylistFragmentSubcomponent.class)
public abstract class AppModule_PlaylistFragmentInjector {
    /**
     * Never instantiated.
     */
    private AppModule_PlaylistFragmentInjector() {}

    /**
     * Keyed by PlaylistFragment.class, the single-playlist screen (not PlayListsFragment).
     */
    @Binds
    @IntoMap
    @ClassKey(PlaylistFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaylistFragmentSubcomponent.Builder builder);

    /**
     * One FragmentScope graph with PlaylistModule per injected PlaylistFragment.
     */
    @FragmentScope
    @Subcomponent(modules = PlaylistModule.class)
    public interface PlaylistFragmentSubcomponent extends AndroidInjector<PlaylistFragment> {
        /**
         * Generated by Dagger; seedInstance makes the PlaylistFragment bindable before build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistFragment> {}
    }
}
