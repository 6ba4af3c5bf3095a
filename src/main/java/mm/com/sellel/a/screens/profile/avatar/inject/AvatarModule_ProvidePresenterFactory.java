/*
 * Dagger factory for the avatar presenter binding. get() resolves the fragment and model providers
 * on each call, forwards them to AvatarModule.providePresenter and rejects a null result. create()
 * and the static helpers let a component use this logic with or without a factory instance.
 */
package mm.com.sellel.a.screens.profile.avatar.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mm.com.sellel.a.screens.profile.avatar.AvatarModel;
import mm.com.sellel.a.screens.profile.avatar.AvatarPresenter;
import mm.com.sellel.a.screens.profile.avatar.impl.AvatarFragment;

public final class AvatarModule_ProvidePresenterFactory implements Factory<AvatarPresenter> {
  private final Provider<AvatarFragment> avatarFragmentProvider;

  private final Provider<AvatarModel> avatarModelProvider;

  public AvatarModule_ProvidePresenterFactory(
      Provider<AvatarFragment> avatarFragmentProvider,
      Provider<AvatarModel> avatarModelProvider) {
    this.avatarFragmentProvider = avatarFragmentProvider;
    this.avatarModelProvider = avatarModelProvider;
  }

  @Override
  public AvatarPresenter get() {
    // Nothing is cached here, and each call pulls fresh values from both providers. Any scoping
    // has to be applied outside this class.
    return provideInstance(avatarFragmentProvider, avatarModelProvider);
  }

  public static AvatarPresenter provideInstance(
      Provider<AvatarFragment> avatarFragmentProvider,
      Provider<AvatarModel> avatarModelProvider) {
    return proxyProvidePresenter(avatarFragmentProvider.get(), avatarModelProvider.get());
  }

  public static AvatarModule_ProvidePresenterFactory create(
      Provider<AvatarFragment> avatarFragmentProvider,
      Provider<AvatarModel> avatarModelProvider) {
    return new AvatarModule_ProvidePresenterFactory(avatarFragmentProvider, avatarModelProvider);
  }

  public static AvatarPresenter proxyProvidePresenter(AvatarFragment fragment, AvatarModel model) {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(
        AvatarModule.providePresenter(fragment, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
