/*
 * Shows the library's albums in a RecyclerView and opens an album's track list when one is chosen.
 * The presenter supplies the album collection that backs RealmAlbumAdapter, and the adapter
 * reports taps back through onAlbum. While the fragment is attached to a host that implements
 * MainScreenToolbarHelper, it keeps the toolbar in default mode titled with this fragment's tag.
 * It refreshes the toolbar on attach and on each resume, and drops the host on detach.
 */
package mm.com.sellel.a.screens.library.albums.impl;

import android.app.Activity;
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

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.library.albums.AlbumsPresenter;
import mm.com.sellel.a.screens.library.albums.AlbumsView;
import mm.com.sellel.a.screens.library.albums.RealmAlbumAdapter;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;

public class LibraryAlbumsFragment extends PresenterFragment<AlbumsPresenter, AlbumsView>
        implements AlbumsView, RealmAlbumAdapter.Listener {

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;
    private RealmAlbumAdapter adapter;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 only this overload assigns the helper. From M on, this branch is skipped
        // and the Context overload alone does it, so the helper is set and the toolbar updated
        // once per attach even when both callbacks run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host so the fragment keeps no reference to an activity it has left;
        // updateToolbar then does nothing until the next attach.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            // The fragment tag serves as the title; LibraryAlbumsModule uses the same tag as the
            // key for the presenter lookup.
            mainScreenToolbarHelper.setToolbarTitle(getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_list, null);
        // Binding must come before initRecyclerView, which reads the recyclerView field that
        // ButterKnife fills in.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        adapter = new RealmAlbumAdapter(getPresenter().getData(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAlbum(String albumId, String albumTitle) {
        // The album id together with the ALBUM content type tells TracklistFragment what to list,
        // and the album title is the title handed to openFragment.
        openFragment(TracklistFragment.newInstance(albumId, ContentType.ALBUM), albumTitle);
    }

    @Override
    protected AlbumsView getBindView() {
        return this;
    }
}
