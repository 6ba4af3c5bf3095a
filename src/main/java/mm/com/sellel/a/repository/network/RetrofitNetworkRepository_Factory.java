/*
 * Builds RetrofitNetworkRepository instances for Dagger from a Context provider and an IPProvider
 * provider. Nothing is cached here, so get() reads both providers anew and constructs a fresh
 * repository on every call. create only stores the providers. newRetrofitNetworkRepository skips
 * providers for callers that already hold the values.
 */
package mm.com.sellel.a.repository.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import mm.com.sellel.a.common.IPProvider;

public final class RetrofitNetworkRepository_Factory implements Factory<RetrofitNetworkRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IPProvider> ipProvider;

  public RetrofitNetworkRepository_Factory(Provider<Context> contextProvider, Provider<IPProvider> ipProvider) {
    this.contextProvider = contextProvider;
    this.ipProvider = ipProvider;
  }

  @Override
  public RetrofitNetworkRepository get() {
    return provideInstance(contextProvider, ipProvider);
  }

  public static RetrofitNetworkRepository provideInstance(Provider<Context> contextProvider, Provider<IPProvider> ipProvider) {
    // Arguments go in constructor order, Context first and IPProvider second.
    return new RetrofitNetworkRepository(contextProvider.get(), ipProvider.get());
  }

  public static RetrofitNetworkRepository_Factory create(Provider<Context> contextProvider, Provider<IPProvider> ipProvider) {
    return new RetrofitNetworkRepository_Factory(contextProvider, ipProvider);
  }

  public static RetrofitNetworkRepository newRetrofitNetworkRepository(Context context, IPProvider ipProvider) {
    return new RetrofitNetworkRepository(context, ipProvider);
  }
}
