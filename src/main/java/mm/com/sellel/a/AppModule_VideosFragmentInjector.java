/*
 * Lets a VideosFragment receive its dependencies. The abstract binding places this file's
 * subcomponent builder in the class-keyed factory map, and the subcomponent injects each fragment
 * using VideosModule.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.video.impl.VideosFragment;
import mm.com.sellel.a.screens.video.inject.VideosModule;

@dagger.Module(subcomponents = AppModule_VideosFragmentInjector.VideosFragmentSubcomponent.class)
public abstract class AppModule_VideosFragmentInjector {
    /**
     * The module declares only abstract bindings, so it is never instantiated.
     */
    private AppModule_VideosFragmentInjector() {}

    /**
     * A dispatching injector looks up VideosFragment.class here to reach the builder.
     */
    @Binds
    @IntoMap
    @ClassKey(VideosFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideosFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = VideosModule.class)
    public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {
        /**
         * Creating the injector seeds the fragment into the graph before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideosFragment> {}
    }
}
