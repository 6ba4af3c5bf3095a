/*
 * Tells Dagger how to inject AddToPlaylistFragment. The subcomponent's Builder is bound into the
 * map of injector factories under AddToPlaylistFragment.class, where a dispatching injector looks
 * it up by the fragment's class.
 */
package mm.com.sellel.a;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import mm.com.sellel.a.common.annotations.FragmentScope;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.add_to_playlist.inject.AddToPlaylistModule;

@Module(
    subcomponents = AppModule_AddToPlaylistFragmentInjector.AddToPlaylistFragmentSubcomponent.class
)
public abstract class AppModule_AddToPlaylistFragmentInjector {
  /**
   * The private constructor reflects that Dagger only reads this class and never instantiates it.
   */
  private AppModule_AddToPlaylistFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(AddToPlaylistFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddToPlaylistFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AddToPlaylistModule.class)
  @FragmentScope
  public interface AddToPlaylistFragmentSubcomponent
      extends AndroidInjector<AddToPlaylistFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddToPlaylistFragment> {}
  }
}
