package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ServiceScope;
import mm.com.sellel.a.player.PlaybackService;

@dagger.Module(subcomponents = AppModule_PlaybackServiceInjector.PlaybackServiceSubcomponent.class)
public abstract class AppModule_PlaybackServiceInjector {
    private AppModule_PlaybackServiceInjector() {}

    /**
     * Lets PlaybackService be injected through the app's Service dispatching injector, keyed by its
     * exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(PlaybackService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaybackServiceSubcomponent.Builder builder);

    /**
     * No module of its own: the service receives only app-wide bindings.
     */
    @ServiceScope
    @Subcomponent
    public interface PlaybackServiceSubcomponent extends AndroidInjector<PlaybackService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlaybackService> {}
    }
}
