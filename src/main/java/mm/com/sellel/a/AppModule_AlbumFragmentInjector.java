/*
 * Registers the injector for AlbumFragment by putting its subcomponent Builder into the
 * class-keyed map of injector factories, so AlbumFragment's injection finds this subcomponent.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.album.inject.AlbumModule;

@Module(
    subcomponents = AppModule_AlbumFragmentInjector.AlbumFragmentSubcomponent.class
)
public abstract class AppModule_AlbumFragmentInjector {
  private AppModule_AlbumFragmentInjector() {}

  /**
   * Binding the Builder works because AndroidInjector.Builder is itself an
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AlbumFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AlbumModule.class)
  @FragmentScope
  public interface AlbumFragmentSubcomponent extends AndroidInjector<AlbumFragment> {
    /**
     * The inherited create method seeds the AlbumFragment instance, then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlbumFragment> {}
  }
}
