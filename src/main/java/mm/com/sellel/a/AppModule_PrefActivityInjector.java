/*
 * Lets a PrefActivity receive its dependencies. The class-keyed map binding points at this file's
 * subcomponent builder, and the subcomponent draws its bindings from MainPrefModule and injects
 * the activity passed to it.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.screens.more.preferences.PrefActivity;
import mm.com.sellel.a.screens.more.preferences.inject.MainPrefModule;

@dagger.Module(subcomponents = AppModule_PrefActivityInjector.PrefActivitySubcomponent.class)
public abstract class AppModule_PrefActivityInjector {
    /**
     * The module holds only abstract bindings, so it needs no instance.
     */
    private AppModule_PrefActivityInjector() {}

    /**
     * A dispatching injector looks up PrefActivity in this map to reach the builder.
     */
    @Binds
    @IntoMap
    @ClassKey(PrefActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = MainPrefModule.class)
    public interface PrefActivitySubcomponent extends AndroidInjector<PrefActivity> {
        /**
         * Creating the injector first seeds the activity into the graph and then builds, so
         * MainPrefModule can depend on it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrefActivity> {}
    }
}
