/*
 * Shows a playlist's tracks in a reorderable list and lets the user remove all of them or save the
 * new order. The playlist ID arrives through the arguments. Once the view exists, the presenter
 * looks the playlist up and calls setLocalPlaylistInfo, which builds the adapter and the drag
 * helper. The Done item sends the adapter's IDs to the presenter. On success, onUpdate logs each
 * recorded removal and goes back; on failure, showError shows a toast. A host implementing
 * MainScreenToolbarHelper is kept between attach and detach so its toolbar can be set to default
 * mode.
 */
package mm.com.sellel.a.screens.library.edit_tracks.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.realm.RealmPlaylist;
import mm.com.sellel.a.screens.library.edit_tracks.EditItemTouchHelperCallback;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksAdapter;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksPresenter;
import mm.com.sellel.a.screens.library.edit_tracks.EditTracksView;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;

public class EditTracksFragment extends PresenterFragment<EditTracksPresenter, EditTracksView>
        implements EditTracksView, EditTracksAdapter.OnStartDragListener {

    public static final String TAG = "EditTracksFragment";
    /**
     * The argument key reuses the TAG string as its value.
     */
    private static final String KEY_PLAYLIST_ID = TAG;
    public static final String TITLE = "TITLE";

    @BindView(R.id.rv_items)
    RecyclerView recyclerView;

    /**
     * Null until the presenter delivers the playlist, which is why the menu actions check it
     * first.
     */
    private EditTracksAdapter mAdapter;
    /**
     * Created together with the adapter in initRecyclerView. onStartDrag depends on it existing.
     */
    private ItemTouchHelper mItemTouchHelper;
    private MainScreenToolbarHelper mainScreenToolbarHelper;



    /**
     * The title is stored only so that onUpdate can label removal events with it.
     */
    public static EditTracksFragment newInstance(String playlistId, String title) {


        EditTracksFragment fragment = new EditTracksFragment();

        Bundle args = new Bundle();

        args.putString(KEY_PLAYLIST_ID, playlistId);
        args.putString(TITLE, title);

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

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
        // Reapplies default mode every time the fragment resumes, not only on attach.
        super.onResume();
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means toolbar updates after detach do nothing, and the fragment
        // no longer holds the host.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the Done and Remove-all items do
        // not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.view_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter calls setLocalPlaylistInfo back only when the playlist is found. Otherwise
        // the list is never set up.
        getPresenter().getPlaylistInfo(getArguments().getString(KEY_PLAYLIST_ID));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_tracks, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Both actions do nothing until the adapter exists, but they still return true to
            // consume the menu event.
            case R.id.action_remove_all:
                if (mAdapter != null) {
                    mAdapter.removeAll();
                }
                return true;

            case R.id.action_done:
                if (mAdapter != null) {
                    // The adapter's ID string becomes the item list that is saved to the server
                    // and then to the database.
                    getPresenter().updatePlaylist(mAdapter.getIds());
                }

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected EditTracksView getBindView() {
        return this;
    }

    @Override
    public void setLocalPlaylistInfo(RealmPlaylist realmPlaylist) {

        // The playlist's items string is what the presenter resolves into tracks for the adapter.
        initRecyclerView(realmPlaylist.getItems());
    }

    @Override
    public void onUpdate() {
        // The save callback can arrive after the fragment has been removed. This check stops it
        // from using the activity or arguments in that case.
        if(isAdded()) {
            if(mAdapter.getEventRemoves() != null) {
                for (EditTracksAdapter.EventRemove m : mAdapter.getEventRemoves()) {
                    // Logs one event per removal the adapter recorded, using the stored title or
                    // an empty string when none was given.
                    EventLogger.getInstance().removeSongPlaylist(m.getId(), m.getTrackName(), getArguments().getString(TITLE, ""));
                }

            }
            // Leaves the screen through the activity's back handling once both saves have
            // succeeded.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showError(String err) {
        Toast.makeText(getActivity(),err,Toast.LENGTH_SHORT).show();
    }

    private void initRecyclerView(String itemsId) {

        // Each call builds a new adapter and touch helper, so a repeated playlist delivery
        // replaces the old ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EditTracksAdapter(getPresenter().getData(itemsId),this);
        // The callback wraps the adapter, so the move and swipe gestures ItemTouchHelper detects
        // are applied to the adapter's data.
        ItemTouchHelper.Callback callBack = new EditItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callBack);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Lets the adapter start a drag by hand through the helper. This is valid only after
        // initRecyclerView has run.
        mItemTouchHelper.startDrag(viewHolder);
    }

}
