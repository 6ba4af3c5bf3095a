/*
 * Base fragment for category screens that lists the presenter's sub-menus in a sideways-scrolling
 * grid and opens a TracksFragment for the tapped one. In onCreate it reads the selected
 * Home.Category from the activity-scoped CategoryViewModel and gives it to the presenter;
 * onCreateView then builds the adapter from presenter.getItems(), so the view model's data must be
 * set before this fragment is created. Subclasses supply the layout, the adapter's Category and
 * the toolbar title. When the host activity implements MainScreenToolbarHelper, the toolbar is set
 * on attach and on each resume.
 */
package mm.com.sellel.a.screens.categories.common.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.categories.common.CategoryAdapter;
import mm.com.sellel.a.screens.categories.common.CategoryPresenter;
import mm.com.sellel.a.screens.categories.common.CategoryView;
import mm.com.sellel.a.screens.categories.common.CategoryViewModel;
import mm.com.sellel.a.screens.categories.common.OnCategoryClickListener;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.tracks.impl.TracksFragment;

public abstract class CategoryFragment extends PresenterFragment<CategoryPresenter, CategoryView>
        implements CategoryView, OnCategoryClickListener {

    public static final String DATA = "DATA";
    /**
     * With HORIZONTAL orientation the span count is the number of rows, so cells fill three rows
     * and scroll sideways.
     */
    public static final int ROWS_COUNT = 3;
    @BindView(R.id.category_list)
    public RecyclerView categoryList;
    protected MainScreenToolbarHelper mainScreenToolbarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps this fragment and its presenter across configuration changes,
        // so onCreate and setCategory are not repeated on rotation.
        setRetainInstance(true);
        // The cast throws if the host is not an AppCompatActivity; scoping to the activity gives
        // the same view model that the activity filled.
        CategoryViewModel viewModel = ViewModelProviders.of((AppCompatActivity) getActivity()).get(CategoryViewModel.class);
        presenter.setCategory(viewModel.getData());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout params from the container are not applied to the root view.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, since it uses categoryList.
        initCategoryList();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The framework may call both onAttach overloads; this one acts only below API 23, where
        // the Context overload is not relied on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies mode and title each time the fragment returns to the front, such as after the
        // tracks screen opened by onCategoryClick is closed.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so updateToolbar does nothing while no activity is attached.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getToolbarTitle());
        }
    }

    private void initCategoryList() {
        CategoryAdapter adapter = new CategoryAdapter(presenter.getItems(), CategoryFragment.this, getCategory());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), ROWS_COUNT, GridLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(manager);
        categoryList.setAdapter(adapter);
    }

    @Override
    public void onCategoryClick(Home.SubMenu item) {
        // The sub-menu's items and locale name go to the new tracks screen, and the same name is
        // passed to openFragment as its second argument.
        openFragment(TracksFragment.newInstance(item.getItems(), item.getNames().getLocaleName(), getActivity()), item.getNames().getLocaleName());
    }

    @Override
    protected CategoryView getBindView() {
        // The fragment itself is the view the presenter binds to.
        return this;
    }

    /**
     * Subclass hooks: the adapter's layout choice, a layout containing a RecyclerView
     * category_list, and the toolbar title.
     */
    protected abstract CategoryAdapter.Category getCategory();
    protected abstract int getLayoutId();
    protected abstract String getToolbarTitle();
}
