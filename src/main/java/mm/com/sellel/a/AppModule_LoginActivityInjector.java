/*
 * Gives LoginActivity an activity-scoped Dagger subcomponent holding LoginModule and contributes
 * its builder into the Class-keyed factory map, so every injection of the activity creates a
 * subcomponent instance of its own.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.screens.login.impl.LoginActivity;
import mm.com.sellel.a.screens.login.inject.LoginModule;

/**
 * Declares the subcomponent as a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = AppModule_LoginActivityInjector.LoginActivitySubcomponent.class)
public abstract class AppModule_LoginActivityInjector {
    /**
     * Private, so the module is never constructed.
     */
    private AppModule_LoginActivityInjector() {}

    /**
     * Keyed by LoginActivity.class, the exact runtime class the activity injector looks up.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

    /**
     * ActivityScope bindings from LoginModule live once per injected LoginActivity.
     */
    @ActivityScope
    @Subcomponent(modules = LoginModule.class)
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        /**
         * Dagger implements this; seedInstance makes the LoginActivity itself bindable in
         * LoginModule before build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
