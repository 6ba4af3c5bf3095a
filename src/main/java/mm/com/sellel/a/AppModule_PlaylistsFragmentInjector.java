/*
 * Supplies PlayListsFragment with a fragment-scoped Dagger subcomponent built from PlaylistsModule
 * and contributes its builder into the Class-keyed factory map, so injecting the fragment resolves
 * the builder by class and creates a new graph each time.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;
import mm.com.sellel.a.screens.playlists.inject.PlaylistsModule;

/**
 * Makes the subcomponent a child of any component that includes this module, so parent bindings
 * reach PlaylistsModule.
 */
@dagger.Module(subcomponents = AppModule_PlaylistsFragmentInjector.PlayListsFragmentSubcomponent.class)
public abstract class AppModule_PlaylistsFragmentInjector {
    /**
     * Private; the module is never constructed.
     */
    private AppModule_PlaylistsFragmentInjector() {}

    /**
     * The key is PlayListsFragment.class, the class AppModule.playlistsFragmentInjector() returns.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayListsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayListsFragmentSubcomponent.Builder builder);

    /**
     * Named after the fragment class (PlayListsFragment), not after the module method.
     */
    @FragmentScope
    @Subcomponent(modules = PlaylistsModule.class)
    public interface PlayListsFragmentSubcomponent extends AndroidInjector<PlayListsFragment> {
        /**
         * Dagger implements it; create(fragment) seeds the instance and then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayListsFragment> {}
    }
}
