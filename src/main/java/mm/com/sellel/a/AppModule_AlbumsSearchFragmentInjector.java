/*
 * Supplies the injector for AlbumsSearchFragment by adding its subcomponent's Builder to the map
 * of injector factories under the fragment's class; AlbumsSearchModule's bindings exist only
 * inside that subcomponent.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.album.inject.AlbumsSearchModule;

@Module(
    subcomponents = AppModule_AlbumsSearchFragmentInjector.AlbumsSearchFragmentSubcomponent.class
)
public abstract class AppModule_AlbumsSearchFragmentInjector {
  private AppModule_AlbumsSearchFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AlbumsSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumsSearchFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AlbumsSearchModule.class)
  @FragmentScope
  public interface AlbumsSearchFragmentSubcomponent extends AndroidInjector<AlbumsSearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlbumsSearchFragment> {}
  }
}
