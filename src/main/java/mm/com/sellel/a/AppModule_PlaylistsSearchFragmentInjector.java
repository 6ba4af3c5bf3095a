/*
 * Lets a PlaylistsSearchFragment receive its dependencies. The abstract binding puts this file's
 * subcomponent builder into the class-keyed map of injector factories. The nested subcomponent,
 * configured by PlaylistsSearchModule, then injects one fragment at a time.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;
import mm.com.sellel.a.screens.search.playlists.inject.PlaylistsSearchModule;

@dagger.Module(subcomponents = AppModule_PlaylistsSearchFragmentInjector.PlaylistsSearchFragmentSubcomponent.class)
public abstract class AppModule_PlaylistsSearchFragmentInjector {
    /**
     * The module holds only abstract bindings, so it is never instantiated.
     */
    private AppModule_PlaylistsSearchFragmentInjector() {}

    /**
     * The class key lets a dispatching injector find this builder for a PlaylistsSearchFragment; a
     * second entry under the same key is rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaylistsSearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaylistsSearchFragmentSubcomponent.Builder builder);

    /**
     * Bindings marked FragmentScope in PlaylistsSearchModule are created once per subcomponent
     * instance.
     */
    @FragmentScope
    @Subcomponent(modules = PlaylistsSearchModule.class)
    public interface PlaylistsSearchFragmentSubcomponent extends AndroidInjector<PlaylistsSearchFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaylistsSearchFragment> {}
    }
}
