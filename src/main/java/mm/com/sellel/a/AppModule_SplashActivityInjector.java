/*
 * Lets a SplashActivity receive its dependencies. This file's subcomponent builder is contributed
 * to the class-keyed factory map, and the subcomponent draws its bindings from SplashModule to
 * inject the activity it is given.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.screens.splash.impl.SplashActivity;
import mm.com.sellel.a.screens.splash.inject.SplashModule;

@dagger.Module(subcomponents = AppModule_SplashActivityInjector.SplashActivitySubcomponent.class)
public abstract class AppModule_SplashActivityInjector {
    /**
     * The module holds only abstract bindings, so it needs no instance.
     */
    private AppModule_SplashActivityInjector() {}

    /**
     * The class key must stay unique among all contributed injector factories.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

    /**
     * Bindings marked ActivityScope are single within one subcomponent instance.
     */
    @ActivityScope
    @Subcomponent(modules = SplashModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }
}
