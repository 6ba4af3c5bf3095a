/*
 * Dagger factory that builds DefaultLyricsModel from a NetworkRepository provider. get resolves
 * the provider and constructs a new model on every call, so any sharing depends on how the
 * component scopes this binding. newDefaultLyricsModel builds a model from a repository that has
 * already been resolved.
 */
package mm.com.sellel.a.screens.player.lyrics.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.repository.network.NetworkRepository;

public final class DefaultLyricsModel_Factory implements Factory<DefaultLyricsModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public DefaultLyricsModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public DefaultLyricsModel get() {
    return provideInstance(networkRepositoryProvider);
  }

  public static DefaultLyricsModel provideInstance(Provider<NetworkRepository> networkRepositoryProvider) {
    // Builds a new model on every call, wrapping whatever repository instance the provider
    // returns.
    return new DefaultLyricsModel(networkRepositoryProvider.get());
  }

  public static DefaultLyricsModel_Factory create(Provider<NetworkRepository> networkRepositoryProvider) {
    return new DefaultLyricsModel_Factory(networkRepositoryProvider);
  }

  public static DefaultLyricsModel newDefaultLyricsModel(NetworkRepository networkRepository) {
    return new DefaultLyricsModel(networkRepository);
  }
}
