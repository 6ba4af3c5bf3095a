/*
 * Connects LyricsFragment to Dagger: a FragmentScope subcomponent carrying LyricsModule, with its
 * builder bound into the Class-keyed factory map that a dispatching injector uses to create one
 * graph per injection.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.player.lyrics.impl.LyricsFragment;
import mm.com.sellel.a.screens.player.lyrics.inject.LyricsModule;

/**
 * Makes the subcomponent a child of the component installing this module, inheriting its bindings.
 */
@dagger.Module(subcomponents = AppModule_LyricsFragmentInjector.LyricsFragmentSubcomponent.class)
public abstract class AppModule_LyricsFragmentInjector {
    /**
     * Never instantiated.
     */
    private AppModule_LyricsFragmentInjector() {}

    /**
     * Adds LyricsFragment to the class-keyed injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(LyricsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LyricsFragmentSubcomponent.Builder builder);

    /**
     * One FragmentScope graph with LyricsModule per injected LyricsFragment.
     */
    @FragmentScope
    @Subcomponent(modules = LyricsModule.class)
    public interface LyricsFragmentSubcomponent extends AndroidInjector<LyricsFragment> {
        /**
         * Dagger generates it; create(fragment) seeds the instance and then builds.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LyricsFragment> {}
    }
}
