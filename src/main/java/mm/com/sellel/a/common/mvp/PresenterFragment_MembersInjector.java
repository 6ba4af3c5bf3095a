/*
 * Dagger members injector that assigns a presenter from its Provider into PresenterFragment's
 * protected field. injectMembers calls get once per injection. The static injectPresenter does
 * only the assignment and, being in the same package, can write that field.
 */
package mm.com.sellel.a.common.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterFragment_MembersInjector<P extends Presenter<View>, View extends BindView> implements MembersInjector<PresenterFragment<P, View>> {
  private final Provider<P> presenterProvider;

  public PresenterFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends Presenter<View>, View extends BindView> MembersInjector<PresenterFragment<P, View>> create(Provider<P> presenterProvider) {
    return new PresenterFragment_MembersInjector<P, View>(presenterProvider);
  }

  @Override
  public void injectMembers(PresenterFragment<P, View> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends Presenter<View>, View extends BindView> void injectPresenter(
      PresenterFragment<P, View> instance, P presenter) {
    instance.presenter = presenter;
  }
}
