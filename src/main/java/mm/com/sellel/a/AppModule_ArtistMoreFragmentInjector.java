/*
 * Sets up injection for ArtistMoreFragment. Its subcomponent carries ArtistMoreModule and has a
 * Builder bound into the class-keyed injector factory map that dispatching injectors consult.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.artist.more.impl.ArtistMoreFragment;
import mm.com.sellel.a.screens.artist.more.inject.ArtistMoreModule;

@Module(
    subcomponents = AppModule_ArtistMoreFragmentInjector.ArtistMoreFragmentSubcomponent.class
)
public abstract class AppModule_ArtistMoreFragmentInjector {
  private AppModule_ArtistMoreFragmentInjector() {}

  /**
   * Keyed by ArtistMoreFragment.class, so lookup uses the exact runtime class and a subclass would
   * not match.
   */
  @Binds
  @IntoMap
  @ClassKey(ArtistMoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArtistMoreFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ArtistMoreModule.class)
  @FragmentScope
  public interface ArtistMoreFragmentSubcomponent extends AndroidInjector<ArtistMoreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArtistMoreFragment> {}
  }
}
