/*
 * Adds ArtistsSearchFragment to the injector factory map. The entry's key is the fragment class,
 * and its value is the Builder of a subcomponent that installs ArtistsSearchModule.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.artists.inject.ArtistsSearchModule;

@Module(
    subcomponents = AppModule_ArtistsSearchFragmentInjector.ArtistsSearchFragmentSubcomponent.class
)
public abstract class AppModule_ArtistsSearchFragmentInjector {
  private AppModule_ArtistsSearchFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ArtistsSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArtistsSearchFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ArtistsSearchModule.class)
  @FragmentScope
  public interface ArtistsSearchFragmentSubcomponent extends AndroidInjector<ArtistsSearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ArtistsSearchFragment> {}
  }
}
