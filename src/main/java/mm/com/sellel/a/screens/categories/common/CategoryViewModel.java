/*
 * Holds a selected Home.Category and a list of Home.Item in an androidx ViewModel, so they outlive
 * configuration changes. When scoped to an activity, the same instance is shared by its fragments;
 * CategoryFragment reads data from it in onCreate.
 */
package mm.com.sellel.a.screens.categories.common;

import androidx.lifecycle.ViewModel;

import java.util.List;

import mm.com.sellel.a.model.Home;

public class CategoryViewModel extends ViewModel {
    private Home.Category data;
    private List<Home.Item> items;

    public Home.Category getData() {
        return data;
    }

    public void setData(Home.Category data) {
        this.data = data;
    }

    public List<Home.Item> getItems() {
        return items;
    }

    public void setItems(List<Home.Item> items) {
        this.items = items;
    }
}
