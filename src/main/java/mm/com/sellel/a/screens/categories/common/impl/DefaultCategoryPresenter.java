/*
 * Presenter that keeps the Home.Category given through setCategory and answers getItems with that
 * category's sub-menus.
 */
package mm.com.sellel.a.screens.categories.common.impl;

import java.util.List;

import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.categories.common.CategoryModel;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.common.CategoryView;

public class DefaultCategoryPresenter extends BasePresenter<CategoryView> implements CategoryPresenter {

    private Home.Category category;
    private CategoryModel model;

    public DefaultCategoryPresenter(CategoryModel model) {
        this.model = model;
    }

    /**
     * CategoryFragment calls this in onCreate with the view model's data, which may be null.
     */
    public void setCategory(Home.Category category) {
        this.category = category;
    }

    @Override
    public List<Home.SubMenu> getItems() {
        // Callers must set a non-null category first: CategoryAdapter calls size on whatever list
        // this returns.
        if (category != null) {
            return category.getSubMenus();
        }

        return null;
    }
}
