/*
 * create returns one shared factory, but get, provideInstance and newIPProvider each build a new
 * IPProvider, so every call registers another EventBus subscriber and sends another IP request.
 */
package mm.com.sellel.a.common;

import dagger.internal.Factory;

public final class IPProvider_Factory implements Factory<IPProvider> {
  private static final IPProvider_Factory INSTANCE = new IPProvider_Factory();

  @Override
  public IPProvider get() {
    return provideInstance();
  }

  public static IPProvider provideInstance() {
    return new IPProvider();
  }

  public static IPProvider_Factory create() {
    return INSTANCE;
  }

  public static IPProvider newIPProvider() {
    return new IPProvider();
  }
}
