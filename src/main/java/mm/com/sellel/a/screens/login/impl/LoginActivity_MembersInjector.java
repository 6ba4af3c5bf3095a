/*
 * Injects a LoginActivity's fields from two providers by handing each fetched value to the
 * injection helpers of its supertypes, BaseActivity and PresenterActivity. The providers are kept
 * from construction and read again on every injectMembers call, so each injection asks them for
 * fresh values.
 */
package mm.com.sellel.a.screens.login.impl;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import mm.com.sellel.a.common.BaseActivity_MembersInjector;
import mm.com.sellel.a.common.mvp.PresenterActivity_MembersInjector;
import mm.com.sellel.a.screens.login.LoginPresenter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The base-class fragment injector is set before the presenter, and both provider reads happen
    // per injection rather than once at construction, so injecting two activities asks each
    // provider twice.
    BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    PresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
