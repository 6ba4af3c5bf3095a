/*
 * Lists the library's artists and opens an artist's track list when one is tapped. onCreateView
 * binds the RecyclerView and gives it an adapter built from the injected presenter's data, with
 * this fragment as the tap listener. When the host implements MainScreenToolbarHelper, the
 * fragment holds it from attach until detach. On attach and on each resume, it sets the toolbar to
 * default mode and uses the fragment's tag as the title.
 */
package mm.com.sellel.a.screens.library.artists.impl;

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

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.library.artists.ArtistsPresenter;
import mm.com.sellel.a.screens.library.artists.ArtistsView;
import mm.com.sellel.a.screens.library.artists.RealmArtistsAdapter;
import mm.com.sellel.a.screens.library.tracklist.impl.TracklistFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;

public class LibraryArtistsFragment extends PresenterFragment<ArtistsPresenter, ArtistsView> implements ArtistsView, RealmArtistsAdapter.Listener {

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    private RealmArtistsAdapter adapter;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Activity overload below acts only below API 23, so on newer releases this overload
        // alone sets up the helper.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check limits this path to releases below M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof MainScreenToolbarHelper) {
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
        // Clearing the reference turns updateToolbar into a no-op and stops the fragment from
        // holding the activity after detach.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            // The title is the fragment's tag, so it shows whatever tag the fragment was added
            // under.
            mainScreenToolbarHelper.setToolbarTitle(getTag());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_list, null);
        // Binding has to happen before initRecyclerView, which uses recyclerView.
        ButterKnife.bind(this, root);
        initRecyclerView();
        return root;
    }

    private void initRecyclerView() {
        // getPresenter must already return the injected presenter here, so injection has to be
        // done before onCreateView runs.
        adapter = new RealmArtistsAdapter(getPresenter().getData(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onArtist(String id, String name) {
        // Opens a track list for this artist id with the ARTIST content type, and passes the
        // artist's name as openFragment's second argument.
        openFragment(TracklistFragment.newInstance(id, ContentType.ARTIST), name);
    }

    @Override
    protected ArtistsView getBindView() {
        // The fragment itself serves as the view the presenter binds to.
        return this;
    }

}
