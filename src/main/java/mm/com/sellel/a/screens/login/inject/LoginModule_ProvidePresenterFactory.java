/*
 * Produces a LoginPresenter on demand: get reads the activity and model providers, then calls
 * LoginModule.providePresenter and rejects a null result. The static entry points let callers skip
 * the factory object and pass providers or plain values directly.
 */
package mm.com.sellel.a.screens.login.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.login.LoginModel;
import mm.com.sellel.a.screens.login.LoginPresenter;
import mm.com.sellel.a.screens.login.impl.LoginActivity;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginActivity> loginActivityProvider;

  private final Provider<LoginModel> loginModelProvider;

  public LoginModule_ProvidePresenterFactory(
      Provider<LoginActivity> loginActivityProvider, Provider<LoginModel> loginModelProvider) {
    this.loginActivityProvider = loginActivityProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call reads both providers again, so nothing is cached at this level.
    return provideInstance(loginActivityProvider, loginModelProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginActivity> loginActivityProvider, Provider<LoginModel> loginModelProvider) {
    return proxyProvidePresenter(loginActivityProvider.get(), loginModelProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(
      Provider<LoginActivity> loginActivityProvider, Provider<LoginModel> loginModelProvider) {
    return new LoginModule_ProvidePresenterFactory(loginActivityProvider, loginModelProvider);
  }

  public static LoginPresenter proxyProvidePresenter(LoginActivity activity, LoginModel model) {
    // A null from providePresenter throws NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        LoginModule.providePresenter(activity, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
