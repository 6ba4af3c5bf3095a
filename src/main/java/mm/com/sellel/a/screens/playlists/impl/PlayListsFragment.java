/*
 * Fragment that lists playlists and loads their tracks through the injected presenter. Playlists
 * arrive in the arguments as a serialized ArrayList and are handed to the presenter in onCreate.
 * onCreateView builds the adapter on that same list and then asks the presenter to load tracks.
 * Each playlist whose tracks finish loading comes back through showTracks and updates the adapter.
 * The fragment also sets the host's toolbar mode and title on attach and resume, and a click opens
 * the single playlist screen.
 */
package mm.com.sellel.a.screens.playlists.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.model.PlaylistWithTracks;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.playlists.PlayListsAdapter;
import mm.com.sellel.a.screens.playlists.PlayListsPresenter;
import mm.com.sellel.a.screens.playlists.PlayListsView;

public class PlayListsFragment extends PresenterFragment<PlayListsPresenter, PlayListsView> implements PlayListsView, PlayListsAdapter.OnPlaylistClickListener {

    public static final String TAG = "PLAYLISTS";

    /**
     * Bundle key for the playlists; it has the same text as TAG but is used only inside the
     * arguments.
     */
    private static final String PLAYLISTS = "PLAYLISTS";
    private PlayListsAdapter adapter;

    @BindView(R.id.playlists)
    public RecyclerView playlists;

    protected MainScreenToolbarHelper mainScreenToolbarHelper;

    public PlayListsFragment() {

    }

    public static PlayListsFragment newInstance(List<PlaylistWithTracks> playLists) {
        // Copying into an ArrayList gives putSerializable a Serializable container whatever List
        // type the caller passed, and keeps later changes to the caller's list out of the
        // arguments.
        ArrayList<PlaylistWithTracks> list = new ArrayList<>();
        list.addAll(playLists);
        PlayListsFragment myFragment = new PlayListsFragment();
        Bundle args = new Bundle();
        args.putSerializable(PLAYLISTS, list);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object and its fields across configuration
        // changes.
        setRetainInstance(true);
        // The cast is unchecked; this requires arguments built by newInstance, because without
        // them getArguments returns null.
        presenter.setPlayLists((List<PlaylistWithTracks>) getArguments().getSerializable(PLAYLISTS));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check limits this path to platforms below 23, so on newer ones only the
        // Context overload above sets the helper and updates the toolbar.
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
            // getActivity is read only while a helper is set, which is between attach and detach.
            mainScreenToolbarHelper.setToolbarTitle(getActivity().getString(R.string.playlists));
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the helper keeps later updateToolbar calls from reaching a host that is gone.
        mainScreenToolbarHelper = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.fragment_playlists, null);
        ButterKnife.bind(this, root);
        initList();
        // Loading starts after the adapter exists, because results are delivered through
        // showTracks into it.
        presenter.loadTracks();
        return root;
    }

    private void initList() {
        adapter = new PlayListsAdapter(presenter.getPlayLists(), this);
        playlists.setLayoutManager(new LinearLayoutManager(getActivity()));
        playlists.setAdapter(adapter);
    }

    @Override
    public void showTracks(PlaylistWithTracks playlists) {
        // Passes the finished playlist to the adapter.
        adapter.updateSongList(playlists);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    protected PlayListsView getBindView() {
        return this;
    }

    @Override
    public void onPlaylistClick(PlaylistWithTracks playlistWithTracks) {
        openFragment(PlaylistFragment.newInstance(playlistWithTracks.getId(), PlaylistType.PUBLIC), "PlaylistFragment");
    }
}
