/*
 * Shows the recently-played entries in a vertical list and routes taps on them to album or
 * playlist screens. After the view is inflated and bound, the adapter is built from the
 * presenter's collection. Item clicks come back through the adapter listener and are forwarded to
 * the enclosing LibraryFragment, which receives the new fragment and a tag to open.
 */
package mm.com.sellel.a.screens.library.recently_played.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.library.impl.LibraryFragment;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedAdapter;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedPresenter;
import mm.com.sellel.a.screens.library.recently_played.RecentlyPlayedView;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;

public class RecentlyPlayedFragment extends PresenterFragment<RecentlyPlayedPresenter, RecentlyPlayedView> implements RecentlyPlayedView, RecentlyPlayedAdapter.RecentlyPlayedListener {


    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    private RecentlyPlayedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because null is passed as the parent, the layout parameters declared on the root in XML
        // are not applied.
        View view = inflater.inflate(R.layout.view_list, null);
        ButterKnife.bind(this, view);
        // This must run after ButterKnife.bind so that recyclerView is set, and getPresenter()
        // must already return a presenter at this point.
        initRecyclerView();

        return view;
    }

    private void initRecyclerView() {

        adapter = new RecentlyPlayedAdapter(getPresenter().getData(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected RecentlyPlayedView getBindView() {
        return this;
    }

    @Override
    public void onAlbum(String id) {
        ((LibraryFragment) getParentFragment()).openFragment(AlbumFragment.newInstance(id), "AlbumFragment");
    }


    @Override
    public void onPlaylist(String id, boolean localPlaylist) {
        ((LibraryFragment) getParentFragment()).openFragment(PlaylistFragment.newInstance(id, localPlaylist ? PlaylistType.LOCAL : PlaylistType.PUBLIC), "PlaylistFragment");
    }

    @Override
    public void showError(String textError) {
        Toast.makeText(getActivity(), textError, Toast.LENGTH_SHORT).show();
    }


}
