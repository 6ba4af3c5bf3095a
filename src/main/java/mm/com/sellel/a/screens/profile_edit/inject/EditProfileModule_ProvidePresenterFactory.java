/*
 * Builds the edit-profile presenter on demand. get() pulls the fragment and the model from their
 * providers and passes them to the module's static provider method, then checks that the result is
 * not null. The static create and proxy methods let callers build the factory, or call the
 * provider method directly, without going through an instance.
 */
package mm.com.sellel.a.screens.profile_edit.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.profile_edit.EditProfileModel;
import mm.com.sellel.a.screens.profile_edit.EditProfilePresenter;
import mm.com.sellel.a.screens.profile_edit.impl.EditProfileFragment;

public final class EditProfileModule_ProvidePresenterFactory implements Factory<EditProfilePresenter> {
  private final Provider<EditProfileFragment> profileFragmentProvider;

  private final Provider<EditProfileModel> profileModelProvider;

  public EditProfileModule_ProvidePresenterFactory(
      Provider<EditProfileFragment> profileFragmentProvider,
      Provider<EditProfileModel> profileModelProvider) {
    this.profileFragmentProvider = profileFragmentProvider;
    this.profileModelProvider = profileModelProvider;
  }

  @Override
  public EditProfilePresenter get() {
    return provideInstance(profileFragmentProvider, profileModelProvider);
  }

  public static EditProfilePresenter provideInstance(
      Provider<EditProfileFragment> profileFragmentProvider,
      Provider<EditProfileModel> profileModelProvider) {
    // Each call resolves both providers again, fragment first and then model; any reuse of
    // instances comes from the providers or from the presenter cache the module method uses.
    return proxyProvidePresenter(profileFragmentProvider.get(), profileModelProvider.get());
  }

  public static EditProfileModule_ProvidePresenterFactory create(
      Provider<EditProfileFragment> profileFragmentProvider,
      Provider<EditProfileModel> profileModelProvider) {
    return new EditProfileModule_ProvidePresenterFactory(profileFragmentProvider, profileModelProvider);
  }

  public static EditProfilePresenter proxyProvidePresenter(EditProfileFragment fragment,
      EditProfileModel model) {
    // A null presenter from the module method throws a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(EditProfileModule.providePresenter(fragment, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
