/*
 * Supplies the login screen's model and presenter in activity scope; the presenter comes from the
 * shared PresenterCache keyed by the activity's tag, while the model is the injected
 * DefaultLoginModel bound to its interface.
 */
package mm.com.sellel.a.screens.login.inject;

import dagger.Binds;
import dagger.Provides;

import mm.com.sellel.a.common.annotations.ActivityScope;
import mm.com.sellel.a.common.mvp.PresenterCache;
import mm.com.sellel.a.screens.login.LoginModel;
import mm.com.sellel.a.screens.login.LoginPresenter;
import mm.com.sellel.a.screens.login.impl.DefaultLoginModel;
import mm.com.sellel.a.screens.login.impl.DefaultLoginPresenter;
import mm.com.sellel.a.screens.login.impl.LoginActivity;

@dagger.Module
public abstract class LoginModule {
  @Binds
  @ActivityScope
  abstract LoginModel provideModel(DefaultLoginModel model);

  @Provides
  @ActivityScope
  static LoginPresenter providePresenter(LoginActivity activity, LoginModel model) {
    // A factory lambda, not a built presenter, is handed to the cache, so constructing
    // DefaultLoginPresenter is left to the cache.
    return PresenterCache.getInstance()
        .getPresenter(
            activity.getTag(),
            () -> new DefaultLoginPresenter(model),
            PresenterCache.CacheType.TEMPORARY);
  }
}
