/*
 * Dagger members injector for PlayerActivity. It holds one provider per injected field and, in
 * injectMembers, fills the base activity's fragment injector and then the presenter on a given
 * instance.
 */
package mm.com.sellel.a.screens.player.impl;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.BaseActivity_MembersInjector;
import mm.com.sellel.a.common.mvp.PresenterActivity_MembersInjector;
import mm.com.sellel.a.screens.player.PlayerPresenter;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<PlayerPresenter> presenterProvider;

  public PlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<PlayerPresenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<PlayerPresenter> presenterProvider) {
    return new PlayerActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Each call takes a value from its provider at injection time, so whether a new instance or a
    // shared one arrives depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    PresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
