/*
 * Lets a RecentlyPlayedFragment receive its dependencies. The abstract binding contributes this
 * file's subcomponent builder to the map of injector factories keyed by class, and each
 * subcomponent built from it injects one fragment using RecentlyPlayedModule.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.recently_played.impl.RecentlyPlayedFragment;
import mm.com.sellel.a.screens.library.recently_played.inject.RecentlyPlayedModule;

@dagger.Module(subcomponents = AppModule_RecentlyPlayedFragmentInjector.RecentlyPlayedFragmentSubcomponent.class)
public abstract class AppModule_RecentlyPlayedFragmentInjector {
    /**
     * The module contains only abstract bindings, so it needs no instance.
     */
    private AppModule_RecentlyPlayedFragmentInjector() {}

    /**
     * Lookups by RecentlyPlayedFragment.class resolve to this builder.
     */
    @Binds
    @IntoMap
    @ClassKey(RecentlyPlayedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentlyPlayedFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = RecentlyPlayedModule.class)
    public interface RecentlyPlayedFragmentSubcomponent extends AndroidInjector<RecentlyPlayedFragment> {
        /**
         * The builder seeds the fragment before building, so module bindings can take it as input.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RecentlyPlayedFragment> {}
    }
}
