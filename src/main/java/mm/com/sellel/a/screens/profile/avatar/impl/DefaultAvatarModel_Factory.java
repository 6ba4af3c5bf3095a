package mm.com.sellel.a.screens.profile.avatar.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.RetrofitNetworkRepository;

/**
 * Dagger factory for DefaultAvatarModel. It asks for the concrete RetrofitNetworkRepository, not
 * the NetworkRepository interface, so every get() builds a new model around whatever repository
 * the provider returns.
 */
public final class DefaultAvatarModel_Factory implements Factory<DefaultAvatarModel> {
  private final Provider<RetrofitNetworkRepository> networkRepositoryProvider;

  public DefaultAvatarModel_Factory(
      Provider<RetrofitNetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultAvatarModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultAvatarModel provideInstance(
      Provider<RetrofitNetworkRepository> networkRepositoryProvider) {
    return new DefaultAvatarModel(networkRepositoryProvider.get());
  }

  public static DefaultAvatarModel_Factory create(
      Provider<RetrofitNetworkRepository> networkRepositoryProvider) {
    return new DefaultAvatarModel_Factory(networkRepositoryProvider);
  }

  /**
   * Builds the model straight from a repository, without going through providers.
   */
  public static DefaultAvatarModel newDefaultAvatarModel(
      RetrofitNetworkRepository networkRepository) {
    return new DefaultAvatarModel(networkRepository);
  }
}
