/*
 * Fills the injected fields of a PrefActivity: each injectMembers call takes a value from each of
 * its two providers and hands the fragment injector and the presenter to the helpers of the
 * activity's superclasses, which set the fields.
 */
package mm.com.sellel.a.screens.more.preferences;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.BaseActivity_MembersInjector;
import mm.com.sellel.a.common.mvp.PresenterActivity_MembersInjector;

public final class PrefActivity_MembersInjector implements MembersInjector<PrefActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<MainPrefPresenter> presenterProvider;

  public PrefActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, 
      Provider<MainPrefPresenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PrefActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, 
      Provider<MainPrefPresenter> presenterProvider) {
    return new PrefActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PrefActivity instance) {
    // The providers are read on every injection, so their binding decides whether activities share
    // one presenter or get their own.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    PresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
