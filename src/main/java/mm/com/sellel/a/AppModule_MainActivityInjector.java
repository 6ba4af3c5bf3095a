package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.screens.main.impl.MainActivity;
import mm.com.sellel.a.screens.main.inject.MainModule;

@dagger.Module(subcomponents = AppModule_MainActivityInjector.MainActivitySubcomponent.class)
public abstract class AppModule_MainActivityInjector {
    private AppModule_MainActivityInjector() {}

    /**
     * Registers this builder under MainActivity.class in the class-keyed injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    /**
     * Each MainActivity injection builds its own subcomponent, so MainModule's scoped model and
     * presenter belong to that activity.
     */
    @ActivityScope
    @Subcomponent(modules = MainModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
