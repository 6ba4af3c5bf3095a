/*
 * Dagger factory for DefaultCategoryModel. create returns one shared, stateless factory, and get
 * and both static methods each build a new model, as it has no dependencies.
 */
package mm.com.sellel.a.screens.categories.common.impl;

import dagger.internal.Factory;

public final class DefaultCategoryModel_Factory implements Factory<DefaultCategoryModel> {
  private static final DefaultCategoryModel_Factory INSTANCE = new DefaultCategoryModel_Factory();

  @Override
  public DefaultCategoryModel get() {
    return provideInstance();
  }

  public static DefaultCategoryModel provideInstance() {
    return new DefaultCategoryModel();
  }

  public static DefaultCategoryModel_Factory create() {
    return INSTANCE;
  }

  public static DefaultCategoryModel newDefaultCategoryModel() {
    return new DefaultCategoryModel();
  }
}
