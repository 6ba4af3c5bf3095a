/*
 * Dagger Factory for ProfileModule.providePresenter. get() resolves the fragment and the model
 * from their providers and passes them through proxyProvidePresenter, which rejects a null result.
 * create() builds an instance, while provideInstance and proxyProvidePresenter are static paths
 * that work without one.
 */
package mm.com.sellel.a.screens.profile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.profile.ProfileModel;
import mm.com.sellel.a.screens.profile.ProfilePresenter;
import mm.com.sellel.a.screens.profile.impl.ProfileFragment;

public final class ProfileModule_ProvidePresenterFactory implements Factory<ProfilePresenter> {
  private final Provider<ProfileFragment> profileFragmentProvider;

  private final Provider<ProfileModel> profileModelProvider;

  public ProfileModule_ProvidePresenterFactory(
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ProfileModel> profileModelProvider) {
    this.profileFragmentProvider = profileFragmentProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public ProfilePresenter get() {
    // This class holds no presenter of its own, so every get() resolves both providers again and
    // calls the module method anew.
    return provideInstance(profileFragmentProvider, profileModelProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ProfileModel> profileModelProvider) {
    return proxyProvidePresenter(profileFragmentProvider.get(), profileModelProvider.get());
  }

  public static ProfileModule_ProvidePresenterFactory create(
      Provider<ProfileFragment> profileFragmentProvider,
      Provider<ProfileModel> profileModelProvider) {
    return new ProfileModule_ProvidePresenterFactory(profileFragmentProvider, profileModelProvider);
  }

  public static ProfilePresenter proxyProvidePresenter(
      ProfileFragment fragment, ProfileModel model) {
    // providePresenter is not marked @Nullable, so a null return fails here with a
    // NullPointerException carrying this message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        ProfileModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
