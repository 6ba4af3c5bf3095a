/*
 * Lists every item of one home submenu vertically and sends taps on albums, artists, playlists and
 * the add button to new fragments. newInstance packs the submenu and a display name into the
 * arguments. onCreateView reads the submenu back into a linear CategoryAdapter that reports clicks
 * to this fragment. The toolbar is set through the host activity when it implements
 * MainScreenToolbarHelper, on attach and again on each resume.
 */
package mm.com.sellel.a.screens.home;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.BaseFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.ui.view.Category;

public class MoreFragment extends BaseFragment implements Category.CategoryListener {
    public static final String TAG = "MoreFragment";
    public static final String KEY_NAME = "MoreFragmentName";

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    /**
     * Set only while attached to a host that implements the helper, and nulled in onDetach so a
     * detached host is never updated.
     */
    @Nullable
    protected MainScreenToolbarHelper mainScreenToolbarHelper;

    public static MoreFragment newInstance(Home.SubMenu subMenu, String nameId) {
        MoreFragment fragment = new MoreFragment();
        Bundle args = new Bundle();
        // The submenu is stored as a Serializable under TAG, so Home.SubMenu and its items must be
        // serializable.
        args.putSerializable(TAG, subMenu);
        args.putString(KEY_NAME, nameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_list, null);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No itemsCount is passed, so the adapter shows every item in linear layouts.
        recyclerView.setAdapter(new CategoryAdapter(((Home.SubMenu) getArguments().getSerializable(TAG)).getItems(), true, this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            this.mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only below API 23 does this overload set the helper and update the toolbar; from 23 on,
        // that is left to the Context overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof MainScreenToolbarHelper) {
                this.mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the toolbar shows this screen's mode and title again.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            // Falls back to the localized "more" string when the name is missing or null.
            mainScreenToolbarHelper.setToolbarTitle(getArguments().getString(KEY_NAME, getActivity().getString(R.string.more)));
        }
    }

    @Override
    public void onTrack(List<Home.Item> items, int index) {

    }

    @Override
    public void addToPlaylist(String id) {
        // Opens the add-to-playlist screen for the tapped track's id, with the localized title as
        // the second argument.
        openFragment(AddToPlaylistFragment.newInstance(id), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object data) {

    }

    @Override
    public void onMore(Home.SubMenu subMenu) {

    }

    @Override
    public void onAlbum(String id) {
        openFragment(AlbumFragment.newInstance(id), "AlbumFragment");
    }

    @Override
    public void onArtist(String id) {
        openFragment(ArtistFragment.newInstance(id), "ArtistFragment");
    }

    @Override
    public void onPlaylist(Home.Item item) {
        // Playlists from these lists are always opened as public ones, by id.
        openFragment(PlaylistFragment.newInstance(item.getId(), PlaylistType.PUBLIC), "PlaylistFragment");
    }
}
