/*
 * Empty CategoryModel with an injectable no-argument constructor, so Dagger can build it.
 */
package mm.com.sellel.a.screens.categories.common.impl;

import javax.inject.Inject;

import mm.com.sellel.a.screens.categories.common.CategoryModel;

public class DefaultCategoryModel implements CategoryModel {

    @Inject
    public DefaultCategoryModel() {
    }
}
