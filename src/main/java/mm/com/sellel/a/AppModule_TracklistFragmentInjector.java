/*
 * Lets a TracklistFragment receive its dependencies. The builder of the nested subcomponent is
 * bound into the class-keyed factory map, and each subcomponent uses TracklistModule to inject one
 * fragment.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;
import mm.com.sellel.a.screens.library.tracklist.inject.TracklistModule;

@dagger.Module(subcomponents = AppModule_TracklistFragmentInjector.TracklistFragmentSubcomponent.class)
public abstract class AppModule_TracklistFragmentInjector {
    /**
     * The module is never instantiated because it contains only abstract bindings.
     */
    private AppModule_TracklistFragmentInjector() {}

    /**
     * Lookups by TracklistFragment.class return this builder; a duplicate key is rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(TracklistFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TracklistFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = TracklistModule.class)
    public interface TracklistFragmentSubcomponent extends AndroidInjector<TracklistFragment> {
        /**
         * The builder seeds the fragment first, so TracklistModule bindings can depend on it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TracklistFragment> {}
    }
}
