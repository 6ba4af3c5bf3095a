/*
 * Shows one status-filtered list of library tracks (the TrackStatus passed to newInstance) and
 * turns user actions into presenter calls or PlayMedia events on the EventBus. The presenter gets
 * the activity and the status in onCreate, before onCreateView builds the adapter from its data,
 * so that callback order matters. Track taps and the play button post PlayMedia with the fragment
 * tag as the playlist id. Later, that tag is compared with the presenter's current playlist id to
 * decide whether the play button reflects this list. A host activity that implements
 * MainScreenToolbarHelper has its toolbar reset on attach and resume, and the reference is dropped
 * on detach.
 */
package mm.com.sellel.a.screens.library.tracks.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.common.utils.TrackStatus;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.common.utils.ViewUtils;
import mm.com.sellel.a.model.realm.RealmTrack;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.library.tracks.RealmTracksAdapter;
import mm.com.sellel.a.screens.library.tracks.TracksPresenter;
import mm.com.sellel.a.screens.library.tracks.TracksView;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class LibraryTracksFragment extends PresenterFragment<TracksPresenter, TracksView> implements TracksView,
        RealmTracksAdapter.Listener, ActionMenu.ActionMenuListener {

    /**
     * Bundle key for the TrackStatus, read back in onCreate and again in onViewCreated.
     */
    public static final String TYPE = "type";

    private RealmTracksAdapter adapter;

    @BindView(R.id.btn_remove_all)
    View btnRemoveAll;
    @BindView(R.id.track_list)
    public RecyclerView recyclerView;
    @BindView(R.id.shuffle)
    public View shuffleView;
    @BindView(R.id.play_stop)
    public View playStop;
    @BindView(R.id.list_type_selector)
    public View listTypeSelector;

    /**
     * Null when the host doesn't implement the helper or after onDetach; updateToolbar checks for
     * that.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * Built once in initRecyclerView and reused each time grid mode is chosen, while list mode
     * gets a fresh LinearLayoutManager.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Storing the status in the arguments lets it survive fragment recreation; onCreate and
     * onViewCreated read it from there, so they expect the arguments set here.
     */
    public static LibraryTracksFragment newInstance(TrackStatus type) {
        LibraryTracksFragment fragment = new LibraryTracksFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE, type);
        fragment.setArguments(bundle);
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

    /**
     * The SDK check limits this overload to versions below 23, so on newer ones the helper is set
     * and the toolbar updated through the Context overload alone.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
        // Reapplies mode and title so the toolbar matches this list again when the user comes back
        // to it.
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
            // The title is the fragment tag, the same string used as the playlist id in PlayMedia.
            mainScreenToolbarHelper.setToolbarTitle(getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls must precede onCreateView, which reads getPresenter().getData() to build the
        // adapter.
        getPresenter().onConnected(getActivity());
        getPresenter().setType((TrackStatus) getArguments().getSerializable(TYPE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tracks, null);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Remove-all appears only for the DOWNLOADED list; any other status hides it.
        btnRemoveAll.setVisibility(TrackStatus.DOWNLOADED.equals(getArguments().getSerializable(TYPE))?View.VISIBLE:View.GONE);
    }

    private void initRecyclerView() {

        // Starts in List mode to match the LinearLayoutManager set next; the selector toggles both
        // together.
        adapter = new RealmTracksAdapter(getPresenter().getData(), ListMode.List, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Column count comes from ViewUtils.getItemsCount with 2 and the square track width
        // dimension.
        gridLayoutManager = new GridLayoutManager(getActivity(),
                ViewUtils.getItemsCount(getActivity(), 2, R.dimen.squareTrackWidth));

    }

    /**
     * A DOWNLOADED track whose file no longer exists opens a dialog instead of playing; e.g. such
     * a track at position 3 shows the dialog, while a track of any other status posts PlayMedia
     * for the whole list starting at 3.
     */
    @Override
    public void onTrack(List list, int position) {
        RealmTrack realmTrack = (RealmTrack)list.get(position);
        if(realmTrack.getStatus().equals(TrackStatus.DOWNLOADED) && !realmTrack.exists()){
            showAlertDialogNoSuchFile(realmTrack);
        } else {
            EventBus.getDefault().post(new PlayMedia(list, position, getTag(), getMediaSourceName()));
        }
    }

    @Override
    public void addToPlaylist(String trackId) {
        openFragment(AddToPlaylistFragment.newInstance(trackId), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object item) {
        new ActionMenu(getActivity(), item).setActionMenuListener(this).show();
    }

    @OnClick(R.id.list_type_selector)
    public void onChangeListViewClick(View view) {
        // The selected state is flipped first and then read: selected means grid. The cast below
        // also holds for the grid manager, since GridLayoutManager extends LinearLayoutManager.
        changeSelected(view);
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (listTypeSelector.isSelected()) {
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter.setListMode(ListMode.Grid);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter.setListMode(ListMode.List);
        }
        adapter.notifyDataSetChanged();
        // Keeps the first visible item in view across the switch; e.g. item 12 at the top in list
        // mode is scrolled to in grid mode.
        recyclerView.scrollToPosition(position);
    }

    @OnClick(R.id.play_stop)
    public void onPlayAllClick(View view) {
        // Offline mode on a free plan only shows a toast; otherwise nothing happens for an empty
        // or missing list.
        if(PreferencesController.getInstance().isOfflineMode() && UserManager.getInstance().isFreePlan()){
            showError(getString(R.string.track_only_available_premium));
        } else if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            // Ensures the queue holds this list before play or pause is sent.
            playIsQueueEmpty();
            // Selected means playing, so a selected button pauses and an unselected one plays,
            // then the state is flipped.
            if (view.isSelected()) {
                getPresenter().getMediaControllerCompat().getTransportControls().pause();
            } else {
                getPresenter().getMediaControllerCompat().getTransportControls().play();
            }
            changeSelected(view);
        }
    }

    @OnClick(R.id.shuffle)
    public void onShuffleClick() {
        // setShuffle's return value becomes the new selected state of the button.
        shuffleView.setSelected(getPresenter().setShuffle());
    }

    @OnClick(R.id.btn_remove_all)
    public void onRemoveAll(){
        // Nothing is shown for an empty list; OK hands every adapter item to the presenter for
        // removal.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage(getString(R.string.remove_all_songs));
            alertDialog.setNegativeButton(getString(R.string.cancel), null);
            alertDialog.setPositiveButton(getString(R.string.ok), (dialog, which) -> getPresenter().removeDownloadedTracks(adapter.getData()));
            alertDialog.show();
        }
    }

    /**
     * Posts this list from position 0 when there is no queue or the current playlist id differs
     * from the tag; otherwise the existing queue is kept so play resumes where it was.
     */
    private void playIsQueueEmpty() {
        if (getPresenter().getMediaControllerCompat().getQueue() == null
                || !getTag().equals(getPresenter().getCurrentPlaylistId())) {
            EventBus.getDefault().post(new PlayMedia(adapter.getData(), 0, getTag(), getMediaSourceName()));
        }
    }

    private void changeSelected(View view) {
        view.setSelected(!view.isSelected());
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // State changes from another playlist don't touch this button.
        if (getTag().equals(getPresenter().getCurrentPlaylistId())) {
            playStop.setSelected(isPlaying);
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean isEnabled) {
        shuffleView.setSelected(isEnabled);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        return "Library".toLowerCase();
    }

    @Override
    public void onDownload(String trackId, String downloadTrackName) {
        getPresenter().downloadTrack(trackId, downloadTrackName);
    }

    @Override
    public void onCancelDownload(String trackId) {
        getPresenter().cancelDownload(trackId);
    }

    @Override
    public void onRemoveTrack(String trackId) {
        getPresenter().removeTrack(trackId);
    }

    @Override
    public void onArtist(String artistId) {
        openFragment(ArtistFragment.newInstance(artistId), "ArtistFragment");
    }

    @Override
    public void onAlbum(String albumId) {
        openFragment(AlbumFragment.newInstance(albumId), "AlbumFragment");
    }

    @Override
    public void onShare(String trackId, String title, String description, String logo) {
        getPresenter().shareTrack(getActivity(), trackId, title, description, logo);
    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged eventDataSetChanged) {
        // The event's content is not used; the whole adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected TracksView getBindView() {
        return this;
    }

    /**
     * OK just closes the dialog; the Download button sits in the negative slot and starts a fresh
     * download named "artist - title".
     */
    private void showAlertDialogNoSuchFile(final RealmTrack realmTrack){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getString(R.string.no_such_file));
        alertDialog.setPositiveButton(getString(R.string.ok), null);
        alertDialog.setNegativeButton(getString(R.string.download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDownload(realmTrack.getId(), realmTrack.getArtistName() + " - " + realmTrack.getTitle());
            }
        });
        alertDialog.show();
    }

}
