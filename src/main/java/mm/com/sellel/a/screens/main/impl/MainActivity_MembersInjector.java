/*
 * Fills the dependency fields of a MainActivity. injectMembers takes one value from each of two
 * providers and hands it to the members injector of a base class: first the fragment dispatching
 * injector, then the presenter. The providers themselves are stored, and values are only fetched
 * when injectMembers runs.
 */
package mm.com.sellel.a.screens.main.impl;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.BaseActivity_MembersInjector;
import mm.com.sellel.a.common.mvp.PresenterActivity_MembersInjector;
import mm.com.sellel.a.screens.main.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MainPresenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order follows the class chain, BaseActivity field first and PresenterActivity presenter
    // second, and get() is called on each provider at this point.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    PresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
