/*
 * Shows one library playlist's tracks in a RecyclerView and turns taps into playback, download,
 * navigation and toolbar actions. The playlist id and ContentType are stored in the arguments
 * bundle by newInstance. Most handlers read them again, both to get the adapter's data from the
 * presenter and to check whether the player's current playlist is this one. Playback of a list
 * starts by posting PlayMedia on the default EventBus, while pause, play, shuffle and track edits
 * go through the presenter. The presenter is connected in onCreate, before onCreateView builds the
 * adapter from it, and the host's toolbar helper is held only between attach and detach.
 */
package mm.com.sellel.a.screens.library.tracklist.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.common.utils.ViewUtils;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.library.tracklist.TracklistPresenter;
import mm.com.sellel.a.screens.library.tracklist.TracklistView;
import mm.com.sellel.a.screens.library.tracks.RealmTracksAdapter;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.more.preferences.PreferencesController;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class TracklistFragment extends PresenterFragment<TracklistPresenter, TracklistView> implements TracklistView, RealmTracksAdapter.Listener, ActionMenu.ActionMenuListener {

    /**
     * Argument key for the ContentType; the playlist id is stored under TAG, so TAG doubles as
     * that argument's key.
     */
    public static final String TYPE = "type";
    public static final String TAG = "TracklistFragment";

    @BindView(R.id.track_list)
    public RecyclerView recyclerView;
    @BindView(R.id.shuffle)
    public View shuffleView;
    @BindView(R.id.play_stop)
    public View playStop;
    @BindView(R.id.list_type_selector)
    public View listTypeSelector;
    @BindView(R.id.btn_remove_all)
    View btnRemoveAll;

    private RealmTracksAdapter adapter;
    /**
     * The host cast to the toolbar helper; it is null before attach, after detach, or when the
     * host does not implement the interface, which updateToolbar checks.
     */
    private MainScreenToolbarHelper mainScreenToolbarHelper;
    /**
     * Built once in initRecyclerView and reused on every switch to grid mode, whereas list mode
     * gets a new LinearLayoutManager each time.
     */
    private GridLayoutManager gridLayoutManager;

    public static TracklistFragment newInstance(String playlistId, ContentType type) {
        TracklistFragment tracksFragment = new TracklistFragment();
        Bundle args = new Bundle();
        args.putString(TAG, playlistId);
        args.putSerializable(TYPE, type);
        tracksFragment.setArguments(args);
        return tracksFragment;
    }

    @Override
    protected TracklistView getBindView() {
        return this;
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Limited to devices below API 23, because on newer ones onAttach(Context) has already set
        // up the helper and refreshed the toolbar.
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
        // Reapplied on every resume so the toolbar shows this screen's mode and title again after
        // another screen has used it.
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
            // The title is the tag the fragment was added with, not the TAG constant.
            mainScreenToolbarHelper.setToolbarTitle(getTag());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to happen before onCreateView, because initRecyclerView asks the presenter for
        // the track data.
        getPresenter().onConnected(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tracks, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The remove-all button appears only for the ALBUM content type; any other type, or none,
        // hides it.
        btnRemoveAll.setVisibility(ContentType.ALBUM.equals(getArguments().getSerializable(TYPE)) ? View.VISIBLE : View.GONE);
    }

    private void initRecyclerView() {
        // The adapter starts in list mode to match the LinearLayoutManager set next, and its data
        // comes from the presenter for the playlist id and type in the arguments.
        adapter = new RealmTracksAdapter(getPresenter().getData(getArguments().getString(TAG), (ContentType) getArguments().getSerializable(TYPE)), ListMode.List, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The span count comes from ViewUtils.getItemsCount with the square track width; the grid
        // is attached only when the user switches to grid mode.
        gridLayoutManager = new GridLayoutManager(getActivity(), ViewUtils.getItemsCount(getActivity(), 2, R.dimen.squareTrackWidth));
    }

    @Override
    public void onTrack(List playlist, int i) {
        // Starts playback of the tapped list at index i, tagged with this playlist's id and the
        // source name, for whichever subscriber handles PlayMedia.
        EventBus.getDefault().post(new PlayMedia(playlist, i, getArguments().getString(TAG), getMediaSourceName()));
    }

    @Override
    public void addToPlaylist(String songId) {
        openFragment(AddToPlaylistFragment.newInstance(songId), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object item) {
        new ActionMenu(getActivity(), item).setActionMenuListener(this).show();
    }

    @OnClick(R.id.list_type_selector)
    public void onChangeListViewClick(View v) {
        changeSelected(v);

        // Read before the managers are swapped so the position can be restored. The cast also
        // holds in grid mode because GridLayoutManager extends LinearLayoutManager.
        int currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // The selector has just been toggled, so selected means grid. For example, if item 12 was
        // first visible in the list, the grid is scrolled so that item 12 is shown.
        if (listTypeSelector.isSelected()) {
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter.setListMode(ListMode.Grid);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter.setListMode(ListMode.List);
        }

        // A full rebind is needed because each item's layout depends on the list mode.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(currentPosition);
    }

    @OnClick(R.id.play_stop)
    public void onPlayAllClick(View v) {
        // Free-plan users in offline mode get an error toast instead of playback.
        if (PreferencesController.getInstance().isOfflineMode() && UserManager.getInstance().isFreePlan()) {
            showError(getString(R.string.track_only_available_premium));
            return;
        }
        // With no tracks the click does nothing, and the button is not toggled.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            playIsQueueEmpty();
            // The selected state means playing, so it is read before changeSelected flips it: a
            // selected button sends pause and an unselected one sends play.
            if (v.isSelected()) {
                getPresenter().getMediaControllerCompat().getTransportControls().pause();
            } else {
                getPresenter().getMediaControllerCompat().getTransportControls().play();
            }
            changeSelected(v);
        }
    }

    @OnClick(R.id.shuffle)
    public void onShuffleClick() {
        // The presenter returns the resulting shuffle state, which the button then shows.
        shuffleView.setSelected(getPresenter().setShuffle());
    }

    private void playIsQueueEmpty() {
        // Loads this playlist from its first track when the player has no queue or its current
        // playlist is a different one; otherwise the existing queue is paused or resumed as it is.
        if (getPresenter().getMediaControllerCompat().getQueue() == null ||
                !getArguments().getString(TAG).equals(getPresenter().getCurrentPlaylistId())) {

            EventBus.getDefault().post(new PlayMedia(adapter.getData(), 0, getArguments().getString(TAG), getMediaSourceName()));
        }
    }

    private void changeSelected(View v) {
        v.setSelected(!v.isSelected());
    }



    @Override
    public void onPlayStateChanged(boolean active) {
        // Changes from other playlists are ignored so that this button shows the play state of its
        // own list only.
        if (getArguments().getString(TAG).equals(getPresenter().getCurrentPlaylistId())) {
            playStop.setSelected(active);
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        shuffleView.setSelected(enabled);
    }

    @OnClick(R.id.btn_remove_all)
    public void onRemoveAll() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.remove_all_songs));
            builder.setNegativeButton(getString(R.string.cancel), null);
            // The tracks are read from the adapter when OK is pressed, not when the dialog opens.
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> getPresenter().removeDownloadedTracks(adapter.getData()));
            builder.show();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        // Evaluates to library, the source name sent with every PlayMedia event posted here.
        return "Library".toLowerCase();
    }

    /**
     * The remaining adapter and action menu callbacks pass straight to the presenter or open
     * another screen.
     */
    @Override
    public void onDownload(String songId, String contentUrl) {
        getPresenter().downloadTrack(songId, contentUrl);
    }

    @Override
    public void onCancelDownload(String songId) {
        getPresenter().cancelDownload(songId);
    }

    @Override
    public void onRemoveTrack(String songId) {
        getPresenter().removeTrack(songId);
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
    public void onShare(String id, String title, String artist, String album) {
        getPresenter().shareTrack(getActivity(), id, title, artist, album);
    }
}
