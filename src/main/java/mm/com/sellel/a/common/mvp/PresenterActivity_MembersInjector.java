/*
 * Dagger members injector for PresenterActivity that fills two fields: first the fragment
 * DispatchingAndroidInjector declared in BaseActivity, then the presenter. Each injectMembers call
 * invokes get once on each Provider. The base field is set by delegating to
 * BaseActivity_MembersInjector, so the base-class injection logic is reused rather than duplicated
 * here.
 */
package mm.com.sellel.a.common.mvp;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.BaseActivity_MembersInjector;

public final class PresenterActivity_MembersInjector<P extends Presenter<View>, View extends BindView>
    implements MembersInjector<PresenterActivity<P, View>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;
  private final Provider<P> presenterProvider;
  public PresenterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<P> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends Presenter<View>, View extends BindView> MembersInjector<PresenterActivity<P, View>> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<P> presenterProvider) {
    return new PresenterActivity_MembersInjector<P, View>(fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PresenterActivity<P, View> instance) {
    // The superclass field is injected first and the subclass field second, following Dagger's
    // base-to-derived order.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends Presenter<View>, View extends BindView> void injectPresenter(
      PresenterActivity<P, View> instance, P presenter) {
    instance.presenter = presenter;
  }
}
