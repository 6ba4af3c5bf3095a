/*
 * Connects AllTracksFragment to dagger.android through a subcomponent built with AllTracksModule,
 * whose Builder is bound as the map value for AllTracksFragment.class among the injector
 * factories.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.library.all_tracks.impl.AllTracksFragment;
import mm.com.sellel.a.screens.library.all_tracks.inject.AllTracksModule;

@Module(
    subcomponents = AppModule_AllTracksFragmentInjector.AllTracksFragmentSubcomponent.class
)
public abstract class AppModule_AllTracksFragmentInjector {
  private AppModule_AllTracksFragmentInjector() {}

  /**
   * The wildcard Factory type lets factories for different classes share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(AllTracksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AllTracksFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AllTracksModule.class)
  @FragmentScope
  public interface AllTracksFragmentSubcomponent extends AndroidInjector<AllTracksFragment> {
    /**
     * Has no methods of its own; AndroidInjector.Builder supplies seedInstance, build and create.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AllTracksFragment> {}
  }
}
