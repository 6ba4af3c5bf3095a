/*
 * Dagger factory that supplies ManageSubscriptionPresenter instances. It resolves the fragment and
 * model from their providers and hands them to ManageSubscriptionModule.providePresenter. It
 * rejects a null result so that callers of this non-nullable binding never receive null.
 */
package mm.com.sellel.a.screens.manage_subscription.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionModel;
import mm.com.sellel.a.screens.manage_subscription.ManageSubscriptionPresenter;
import mm.com.sellel.a.screens.manage_subscription.impl.ManageSubscriptionFragment;

public final class ManageSubscriptionModule_ProvidePresenterFactory implements Factory<ManageSubscriptionPresenter> {
  /**
   * Resolved only when a presenter is requested, not when the factory is built.
   */
  private final Provider<ManageSubscriptionFragment> manageSubscriptionFragmentProvider;

  private final Provider<ManageSubscriptionModel> manageSubscriptionModelProvider;

  public ManageSubscriptionModule_ProvidePresenterFactory(
      Provider<ManageSubscriptionFragment> manageSubscriptionFragmentProvider,
      Provider<ManageSubscriptionModel> manageSubscriptionModelProvider) {
    this.manageSubscriptionFragmentProvider = manageSubscriptionFragmentProvider;
    this.manageSubscriptionModelProvider = manageSubscriptionModelProvider;
  }

  /**
   * Each call resolves both providers again and asks the module for a presenter.
   */
  @Override
  public ManageSubscriptionPresenter get() {
    return provideInstance(manageSubscriptionFragmentProvider, manageSubscriptionModelProvider);
  }

  /**
   * Resolves the fragment first and then the model, and forwards both to proxyProvidePresenter.
   */
  public static ManageSubscriptionPresenter provideInstance(
      Provider<ManageSubscriptionFragment> manageSubscriptionFragmentProvider,
      Provider<ManageSubscriptionModel> manageSubscriptionModelProvider) {
    return proxyProvidePresenter(manageSubscriptionFragmentProvider.get(), manageSubscriptionModelProvider.get());
  }

  /**
   * Static creator used when the component wires this binding; it only stores the two providers.
   */
  public static ManageSubscriptionModule_ProvidePresenterFactory create(
      Provider<ManageSubscriptionFragment> manageSubscriptionFragmentProvider,
      Provider<ManageSubscriptionModel> manageSubscriptionModelProvider) {
    return new ManageSubscriptionModule_ProvidePresenterFactory(manageSubscriptionFragmentProvider, manageSubscriptionModelProvider);
  }

  /**
   * Calls the module's static provider method directly; it has no instance state of its own.
   */
  public static ManageSubscriptionPresenter proxyProvidePresenter(
      ManageSubscriptionFragment fragment, ManageSubscriptionModel model) {
    // Throws NullPointerException with this message if the cache path yields null, so the failure
    // shows up here rather than later at the injection site.
    return Preconditions.checkNotNull(
        ManageSubscriptionModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
