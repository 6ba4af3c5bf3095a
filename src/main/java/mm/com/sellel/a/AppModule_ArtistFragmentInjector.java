/*
 * Provides the injection path for ArtistFragment: a @FragmentScope subcomponent using
 * ArtistModule, registered through its Builder under ArtistFragment.class in the injector factory
 * map.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.artist.inject.ArtistModule;

@Module(
    subcomponents = AppModule_ArtistFragmentInjector.ArtistFragmentSubcomponent.class
)
public abstract class AppModule_ArtistFragmentInjector {
  /**
   * Private constructor, since Dagger only reads this class.
   */
  private AppModule_ArtistFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ArtistFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArtistFragmentSubcomponent.Builder builder);

  /**
   * Because this is a child of AppComponent, ArtistModule bindings can depend on app singletons
   * such as the repositories.
   */
  @Subcomponent(modules = ArtistModule.class)
  @FragmentScope
  public interface ArtistFragmentSubcomponent extends AndroidInjector<ArtistFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArtistFragment> {}
  }
}
