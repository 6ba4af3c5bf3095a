/*
 * Shows a list of followed playlists, albums or artists passed in through arguments, and opens the
 * matching detail screen when an item is tapped. newInstance stores the content type and items in
 * the arguments Bundle. onCreateView binds the views, and initializeList picks an adapter by type,
 * with this fragment as the tap listener. When the host implements MainScreenToolbarHelper, the
 * fragment keeps it and refreshes the toolbar title on attach and on resume, then drops it on
 * detach.
 */
package mm.com.sellel.a.screens.follow;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.BaseFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.model.FollowItem;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.profile.impl.FollowItemListener;
import mm.com.sellel.a.screens.profile.impl.ProfileAlbumsAdapter;
import mm.com.sellel.a.screens.profile.impl.ProfileArtistsAdapter;
import mm.com.sellel.a.screens.profile.impl.ProfilePlaylistsAdapter;

public class FollowFragment extends BaseFragment implements FollowItemListener {

    /**
     * Argument keys are written by newInstance and read back by initializeList and updateToolbar.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_ITEMS = "items";

    /**
     * This is set only when the host implements the interface; it is null otherwise and after
     * onDetach, so every use checks for null.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    public FollowFragment() {
        // Required empty public constructor
    }

    /**
     * Items are taken as an ArrayList so the list is Serializable and can go into the Bundle.
     */
    public static Fragment newInstance(ContentType type, ArrayList<FollowItem> items) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putSerializable(KEY_ITEMS, items);

        Fragment fragment = new FollowFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_follow, null);
        ButterKnife.bind(this, view);
        initializeList();
        return view;
    }

    private void initializeList(){
        ContentType type = (ContentType) getArguments().getSerializable(KEY_TYPE);
        List<FollowItem> items = (List<FollowItem>) getArguments().getSerializable(KEY_ITEMS);
        // A missing type, missing items or an empty list returns early, leaving the RecyclerView
        // with no layout manager and no adapter.
        if (type == null || items == null || items.size() == 0) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        switch (type) {
            case PLAYLIST:
                recyclerView.setAdapter(new ProfilePlaylistsAdapter(items, this));
                break;
            case ALBUM:
                recyclerView.setAdapter(new ProfileAlbumsAdapter(items, this));
                break;
            case ARTIST:
                recyclerView.setAdapter(new ProfileArtistsAdapter(items, this));
                break;
            // Any other ContentType leaves the list without an adapter.
            default:
                break;
        }
    }

    @Override
    public void onAlbum(String id) {
        openFragment(AlbumFragment.newInstance(id), "AlbumFragment");
    }

    @Override
    public void onPlaylist(String id) {
        // Playlists opened from here are always requested as PlaylistType.PUBLIC.
        openFragment(PlaylistFragment.newInstance(id, PlaylistType.PUBLIC), "PlaylistFragment");
    }

    @Override
    public void onArtist(String id) {
        openFragment(ArtistFragment.newInstance(id), "ArtistFragment");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    /**
     * On API 23 and above, the framework also calls onAttach(Context), so this overload acts only
     * below M to avoid setting the host and updating the toolbar twice.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the title each time the fragment resumes, not only on attach.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        ContentType type = (ContentType) getArguments().getSerializable(KEY_TYPE);
        // PLAYLIST, ALBUM and ARTIST each map to their followed-list string; a null or any other
        // type gives an empty title.
        String title = type != null ?
                (type == ContentType.PLAYLIST ? getString(R.string.profile_followed_playlist) :
                        (type == ContentType.ALBUM ? getString(R.string.profile_followed_albums) :
                                (type == ContentType.ARTIST ? getString(R.string.profile_followed_artists) : ""))) : "";
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(title);
            // Passing null clears the avatar image in the toolbar.
            mainScreenToolbarHelper.setToolbarAvatarImage(null);
        }
    }
}
