/*
 * Model contract for category screens; it declares no methods.
 */
package mm.com.sellel.a.screens.categories.common;

public interface CategoryModel {
}
