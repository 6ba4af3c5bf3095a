/*
 * Shows the hot category as a sectioned list, with one section per submenu, and keeps the main
 * toolbar in its default mode with this screen's title. onCreate reads the category from the
 * activity-scoped CategoryViewModel. onCreateView then builds the sections from the presenter's
 * map before it starts the load. The presenter calls showTracks as track lists arrive. Clicks open
 * either the full playlist list of a submenu or a single playlist.
 */
package mm.com.sellel.a.screens.categories.hot.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;
import java.util.Map;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.model.PlaylistWithTracks;
import mm.com.sellel.a.screens.categories.common.CategoryViewModel;
import mm.com.sellel.a.screens.categories.common.OnCategoryClickListener;
import mm.com.sellel.a.screens.categories.hot.HotPresenter;
import mm.com.sellel.a.screens.categories.hot.HotSection;
import mm.com.sellel.a.screens.categories.hot.HotView;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.playlists.impl.PlayListsFragment;

public class HotFragment extends PresenterFragment<HotPresenter, HotView> implements HotView,
        OnCategoryClickListener, HotSection.OnHotPlaylistClickListener {
    public static final String TAG = "HOT";

    private static final String DATA = "DATA";
    /**
     * Cap on playlists shown per section: a submenu with 5 playlists shows 3, and one with 2 keeps
     * both.
     */
    private static final int DEFAULT_PLAYLIST_COUNT = 3;
    @BindView(R.id.category_list_hot)
    RecyclerView hotsList;

    private SectionedRecyclerViewAdapter sectionAdapter;

    protected MainScreenToolbarHelper mainScreenToolbarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the presenter, with its loaded playlists, across
        // configuration changes.
        setRetainInstance(true);
        // Shared with the host activity. The category must reach the presenter here, before
        // loadTracks runs in onCreateView and reads it.
        CategoryViewModel model = ViewModelProviders.of((AppCompatActivity) getActivity()).get(CategoryViewModel.class);
        presenter.setCategory(model.getData());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, null);
        ButterKnife.bind(this, view);

        // The adapter must exist before loading starts, because showTracks looks sections up in
        // it.
        initList();
        presenter.loadTracks();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts that implement MainScreenToolbarHelper set the field. For any other host it
        // stays null, and updateToolbar does nothing.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host is checked again through this older callback.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            // Runs only while a helper is set, which is between attach and detach, so
            // getActivity() has a host here.
            mainScreenToolbarHelper.setToolbarTitle(getActivity().getString(R.string.hot));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so no toolbar calls reach a detached activity.
        mainScreenToolbarHelper = null;
    }


    private void initList() {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // Sections follow the HashMap's iteration order. Each is tagged with the submenu's English
        // name, the same title the presenter passes to showTracks.
        for (Map.Entry<Home.SubMenu, List<PlaylistWithTracks>> entry : presenter.getItems().entrySet()) {
            // Each section previews at most DEFAULT_PLAYLIST_COUNT playlists
            sectionAdapter.addSection(entry.getKey().getNames().getEn(), new HotSection(entry.getKey(),
                    entry.getValue().subList(0, Math.min(DEFAULT_PLAYLIST_COUNT, entry.getValue().size())), this));
        }
        hotsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotsList.setAdapter(sectionAdapter);
    }

    @Override
    protected HotView getBindView() {
        return this;
    }

    @Override
    public void onCategoryClick(Home.SubMenu category) {

    }

    @Override
    public void showTracks(String title, PlaylistWithTracks tracks) {
        HotSection section = (HotSection) sectionAdapter.getSection(title);
        if (section == null) return;
        // WRONG_INDEX means "not in this section", and no redraw happens.
        int index = section.changeItem(tracks);
        if (index != HotSection.WRONG_INDEX)
            sectionAdapter.notifyItemChangedInSection(section, index);
    }

    @Override
    public void onMoreClick(Home.SubMenu subMenu) {
        // Passes the submenu's whole playlist list, not the three-item preview. The title uses
        // getName, not the English name used as the section tag.
        openFragment(PlayListsFragment.newInstance((List) presenter.getItems().get(subMenu)), subMenu.getNames().getName());
    }

    @Override
    public void onPlaylistClick(PlaylistWithTracks data) {
        // Opens one playlist by its id, as a public playlist.
        openFragment(PlaylistFragment.newInstance(data.getId(), PlaylistType.PUBLIC), "PlaylistFragment");
    }
}
