/*
 * Lets a SyncPlaylistsService receive its dependencies. The abstract binding puts this file's
 * subcomponent builder into the map keyed by class, and the subcomponent injects the service using
 * bindings from SyncPlaylistsModule.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ServiceScope;
import mm.com.sellel.a.screens.library.SyncPlaylistsService;
import mm.com.sellel.a.screens.library.inject.SyncPlaylistsModule;

@dagger.Module(subcomponents = AppModule_SyncPlaylistsServiceInjector.SyncPlaylistsServiceSubcomponent.class)
public abstract class AppModule_SyncPlaylistsServiceInjector {
    /**
     * The module is never instantiated because it declares only abstract bindings.
     */
    private AppModule_SyncPlaylistsServiceInjector() {}

    /**
     * A service-side dispatching injector looks up SyncPlaylistsService.class in this map to reach
     * the builder.
     */
    @Binds
    @IntoMap
    @ClassKey(SyncPlaylistsService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncPlaylistsServiceSubcomponent.Builder builder);

    /**
     * Bindings scoped with ServiceScope are created once per subcomponent instance.
     */
    @ServiceScope
    @Subcomponent(modules = SyncPlaylistsModule.class)
    public interface SyncPlaylistsServiceSubcomponent extends AndroidInjector<SyncPlaylistsService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SyncPlaylistsService> {}
    }
}
