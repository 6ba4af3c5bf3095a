/*
 * Gives PlayerActivity an activity-scoped Dagger subcomponent built from PlayerModule and
 * contributes its builder into the Class-keyed factory map, so each injection of the activity gets
 * a fresh subcomponent whose ActivityScope bindings belong to it.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.screens.player.impl.PlayerActivity;
import mm.com.sellel.a.screens.player.inject.PlayerModule;

/**
 * Declaring the subcomponent makes it a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = AppModule_PlayerActivityInjector.PlayerActivitySubcomponent.class)
public abstract class AppModule_PlayerActivityInjector {
    /**
     * Private, so the module is never created.
     */
    private AppModule_PlayerActivityInjector() {}

    /**
     * Without this entry, injecting a PlayerActivity finds no factory and throws.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Builder builder);

    /**
     * ActivityScope graph with PlayerModule, one per injected PlayerActivity.
     */
    @ActivityScope
    @Subcomponent(modules = PlayerModule.class)
    public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
        /**
         * Dagger implements this builder; create(activity) seeds the instance and builds the
         * graph.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayerActivity> {}
    }
}
