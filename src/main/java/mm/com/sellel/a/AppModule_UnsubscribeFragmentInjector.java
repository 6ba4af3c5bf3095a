/*
 * Lets an UnsubscribeFragment receive its dependencies. The builder of the nested subcomponent
 * goes into the map keyed by class, and each subcomponent built from it uses UnsubscribeModule to
 * inject one fragment.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.impl.UnsubscribeFragment;
import mm.com.sellel.a.screens.more.preferences.unsubscribe.inject.UnsubscribeModule;

@dagger.Module(subcomponents = AppModule_UnsubscribeFragmentInjector.UnsubscribeFragmentSubcomponent.class)
public abstract class AppModule_UnsubscribeFragmentInjector {
    /**
     * The module holds only abstract bindings, so it has no instances.
     */
    private AppModule_UnsubscribeFragmentInjector() {}

    /**
     * The key UnsubscribeFragment.class must be unique among contributed factories, or the graph
     * fails to build.
     */
    @Binds
    @IntoMap
    @ClassKey(UnsubscribeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnsubscribeFragmentSubcomponent.Builder builder);

    /**
     * Bindings scoped with FragmentScope in UnsubscribeModule are created once per subcomponent
     * instance.
     */
    @FragmentScope
    @Subcomponent(modules = UnsubscribeModule.class)
    public interface UnsubscribeFragmentSubcomponent extends AndroidInjector<UnsubscribeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UnsubscribeFragment> {}
    }
}
