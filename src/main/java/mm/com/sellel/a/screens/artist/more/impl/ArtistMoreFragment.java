/*
 * Shows either an artist's full track list or full album list, chosen by the type argument, in one
 * RecyclerView whose endless scroll asks the presenter for more. newInstance stores the artist id
 * under the TAG key, the content type and a media source name. onCreateView hands the id to the
 * presenter before onViewCreated triggers the first load. For tracks, the screen offers play/pause
 * of the whole list, shuffle and a list/grid switch. Track actions go to the presenter or open
 * other fragments, and playback starts by posting PlayMedia on the EventBus.
 */
package mm.com.sellel.a.screens.artist.more.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import mm.com.sellel.a.common.adapters.AlbumAdapter;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.EndlessRecyclerOnScrollListener;
import mm.com.sellel.a.common.utils.ListMode;
import mm.com.sellel.a.common.utils.ViewUtils;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.artist.more.ArtistMorePresenter;
import mm.com.sellel.a.screens.artist.more.ArtistMoreView;
import mm.com.sellel.a.screens.home.ContentType;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.tracks.TracksAdapter;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class ArtistMoreFragment extends PresenterFragment<ArtistMorePresenter, ArtistMoreView> implements ArtistMoreView, Category.TrackListener, AlbumAdapter.AlbumListener, ActionMenu.ActionMenuListener {
    /**
     * Also the argument key for the artist id, which is why getArguments().getString(TAG) appears
     * wherever the id is needed.
     */
    public static final String TAG = "ArtistMoreFragment";
    public static final String TYPE = "type";
    public static final String SOURCE = "SOURCE";

    @BindView(R.id.topPanel)
    android.view.View topPanel;
    @BindView(R.id.track_list)
    public RecyclerView recyclerView;
    @BindView(R.id.shuffle)
    public android.view.View shuffleView;
    @BindView(R.id.list_type_selector)
    public android.view.View listTypeSelector;
    @BindView(R.id.play_stop)
    public android.view.View playStop;

    private TracksAdapter tracksAdapter;
    private AlbumAdapter albumAdapter;
    private ContentType type;
    private GridLayoutManager gridLayoutManager;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    @Override
    protected ArtistMoreView getBindView() {
        return this;
    }

    /**
     * type must be the name of a ContentType constant. onCreateView parses it with
     * ContentType.valueOf, which throws for any other string.
     */
    public static ArtistMoreFragment newInstance(String id, String type, String source) {
        ArtistMoreFragment artistMoreFragment = new ArtistMoreFragment();

        Bundle args = new Bundle();
        args.putString(TAG, id);
        args.putString(TYPE, type);
        args.putString(SOURCE, source);
        artistMoreFragment.setArguments(args);
        return artistMoreFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is connected to the activity before any view exists.
        getPresenter().onConnected(getActivity());
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_tracks, null);
        ButterKnife.bind(this, view);
        // The id must reach the presenter before onViewCreated asks for the first page.
        getPresenter().setId(getArguments().getString(TAG));
        // type is set before updateToolbar and initRecyclerView, both of which read it.
        type = ContentType.valueOf(getArguments().getString(TYPE));
        updateToolbar();
        initRecyclerView();
        setListeners();
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type.equals(ContentType.TRACK)) {
            getPresenter().getArtistsTracks();
        } else {
            getPresenter().getArtistsAlbums();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so type is still null here and updateToolbar only
        // sets the mode. The title follows in onResume.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = ((MainScreenToolbarHelper) context);
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the helper is also taken from the Activity here; from 23 up this branch is
        // skipped and onAttach(Context) assigns it.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = ((MainScreenToolbarHelper) activity);
                updateToolbar();
            }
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
        // Cleared so updateToolbar does nothing while the fragment is detached.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            if (type != null) {
                // The title is tracks_str for TRACK and albums for any other type.
                mainScreenToolbarHelper.setToolbarTitle(getString(type.equals(ContentType.TRACK) ? R.string.tracks_str : R.string.albums));
            }
        }
    }

    private void initRecyclerView() {
        // Only TRACK creates tracksAdapter and gridLayoutManager. On the album path both stay null
        // and the top panel is hidden.
        if (type.equals(ContentType.TRACK)) {
            tracksAdapter = new TracksAdapter(getPresenter().getTracks(), this, ListMode.List);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(tracksAdapter);
            // Column count comes from ViewUtils.getItemsCount with 2 and the square track width;
            // the manager is built now and used only when switching to grid.
            gridLayoutManager = new GridLayoutManager(getActivity(), ViewUtils.getItemsCount(getActivity(), 2, R.dimen.squareTrackWidth));
        } else {
            topPanel.setVisibility(android.view.View.GONE);
            albumAdapter = new AlbumAdapter(getPresenter().getAlbums(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(albumAdapter);
        }

    }

    private void setListeners() {
        // Whenever the scroll listener asks for more, the matching presenter call runs again.
        // current_page is unused because those calls take no page.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                if (type.equals(ContentType.TRACK)) {
                    getPresenter().getArtistsTracks();
                } else {
                    getPresenter().getArtistsAlbums();
                }
            }
        });
    }

    @OnClick(R.id.list_type_selector)
    public void onChangeListViewClick(android.view.View view) {
        // The selector is toggled first, so isSelected below reads the new state: selected means
        // grid, unselected means list.
        changeSelected(view);
        // GridLayoutManager extends LinearLayoutManager, so this cast works in both modes. The
        // position is read before the manager is swapped so the same item can be scrolled back
        // into view.
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (listTypeSelector.isSelected()) {
            recyclerView.setLayoutManager(gridLayoutManager);
            tracksAdapter.setListMode(ListMode.Grid);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            tracksAdapter.setListMode(ListMode.List);

        }

        // A full redraw is needed because each item's layout depends on the list mode.
        tracksAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }

    @OnClick(R.id.play_stop)
    public void onPlayAllClick(android.view.View view) {
        // With no tracks loaded, the click does nothing and the button state stays as it is.
        if (getPresenter().getTracks().size() > 0) {
            playIsQueueEmpty();
            // A selected button means playing, so the click pauses; otherwise it plays. The button
            // state is then flipped to match.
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
        // setShuffle returns the new shuffle state, which the button then shows.
        shuffleView.setSelected(getPresenter().setShuffle());
    }

    private void changeSelected(android.view.View view) {
        view.setSelected(!view.isSelected());
    }

    private void playIsQueueEmpty() {
        // The queue is replaced with this artist's tracks from position 0 when there is no queue,
        // or when the current playlist id is not this artist's id.
        if (getPresenter().getMediaControllerCompat().getQueue() == null
                || !getArguments().getString(ArtistMoreFragment.TAG).equals(getPresenter().getCurrentPlaylistId())) {
            EventBus.getDefault().post(new PlayMedia(getPresenter().getTracks(), 0, getArguments().getString(ArtistMoreFragment.TAG), getMediaSourceName()));
        }
    }

    @Override
    public void notifyDataSetChangedTracks(List<Track> tracks) {
        // The tracks are added to the adapter, then the whole list is redrawn.
        tracksAdapter.addItems(tracks);
        tracksAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChangedAlbums() {
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayStateChanged(boolean play) {
        // Playback state is shown only when the playing playlist is this artist's list; playback
        // of another list leaves the button alone.
        if (getArguments().getString(ArtistMoreFragment.TAG).equals(getPresenter().getCurrentPlaylistId())) {
            playStop.setSelected(play);
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        shuffleView.setSelected(enabled);
    }

    @Override
    public void notifyDataSetChanged() {
        tracksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        return getArguments().getString(SOURCE);
    }

    @Override
    public void onTrack(List tracks, int position) {
        // Unlike the play-all path, a tapped track also passes the presenter's tracks loader along
        // with the tapped position.
        EventBus.getDefault().post(new PlayMedia(tracks, position, getArguments().getString(ArtistMoreFragment.TAG), getMediaSourceName(), getPresenter().getTracksLoader()));
    }

    @Override
    public void addToPlaylist(String trackId) {
        openFragment(AddToPlaylistFragment.newInstance(trackId), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(Object track) {
        new ActionMenu(getActivity(), track).setActionMenuListener(this).show();
    }

    @Override
    public void onDownload(String id, String url) {
        getPresenter().downloadTrack(id, url);
    }

    @Override
    public void onCancelDownload(String id) {
        getPresenter().cancelDownload(id);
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
    public void onShare(String id, String name, String artistName, String imageUrl) {
        getPresenter().shareTrack(getActivity(), id, name, artistName, imageUrl);
    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged event) {
        // The change event goes to the presenter, which decides what the view redraws.
        getPresenter().notifyDataSetChanged();
    }

}
