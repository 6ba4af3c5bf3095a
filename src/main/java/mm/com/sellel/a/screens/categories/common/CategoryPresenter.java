/*
 * Presenter contract for category screens: a Home.Category is set first, then its sub-menus are
 * read as items.
 */
package mm.com.sellel.a.screens.categories.common;

import java.util.List;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Home;

public interface CategoryPresenter extends Presenter<CategoryView> {
    void setCategory(Home.Category category);
    List<Home.SubMenu> getItems();
}
