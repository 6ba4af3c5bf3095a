/*
 * Builds DefaultPlayListsModel for the dependency graph. Each get call pulls a NetworkRepository
 * from the provider and constructs a new model around it, so this class never reuses an instance.
 */
package mm.com.sellel.a.screens.playlists.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultPlayListsModel_Factory implements Factory<DefaultPlayListsModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultPlayListsModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultPlayListsModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultPlayListsModel provideInstance(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultPlayListsModel(networkRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is resolved until get is called.
   */
  public static DefaultPlayListsModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultPlayListsModel_Factory(networkRepositoryProvider);
  }

  /**
   * Builds a model from a repository the caller already has, with no provider involved.
   */
  public static DefaultPlayListsModel newDefaultPlayListsModel(
      NetworkRepository networkRepository) {
    return new DefaultPlayListsModel(networkRepository);
  }
}
