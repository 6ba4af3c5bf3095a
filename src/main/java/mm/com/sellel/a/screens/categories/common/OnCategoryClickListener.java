/*
 * Callback fired when a category cell is tapped, carrying that cell's SubMenu.
 */
package mm.com.sellel.a.screens.categories.common;

import mm.com.sellel.a.model.Home;

public interface OnCategoryClickListener {
    void onCategoryClick(Home.SubMenu subMenu);
}
