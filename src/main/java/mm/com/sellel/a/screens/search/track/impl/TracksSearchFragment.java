/*
 * Screen that shows track search results in a SimpleRecyclerView and routes row actions to the
 * presenter or to other screens. It is created with a keyword and the first tracks in its
 * arguments. onCreate seeds the presenter with them, onCreateView draws what the presenter holds,
 * and reaching the list end calls loadTracks, whose pages return through showTracks. Tapping a row
 * posts a PlayMedia event carrying the list and the presenter's loader. The add and more icons
 * open the add-to-playlist screen or an ActionMenu, whose callbacks become presenter calls or
 * artist and album screens.
 */
package mm.com.sellel.a.screens.search.track.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.search.TrackListener;
import mm.com.sellel.a.screens.search.track.TrackCell;
import mm.com.sellel.a.screens.search.track.TracksSearchPresenter;
import mm.com.sellel.a.screens.search.track.TracksSearchView;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

public class TracksSearchFragment extends PresenterFragment<TracksSearchPresenter, TracksSearchView>
        implements TracksSearchView, SimpleCell.OnCellClickListener2, TrackListener, ActionMenu.ActionMenuListener {

    public static final String TAG = "SEARCH_PLAYLISTS";

    private static final String KEY_TRACKS = "KEY_TRACKS";
    private static final String KEY_KEYWORD = "KEY_KEYWORD";

    /**
     * The tracks are copied into an ArrayList so putSerializable receives a Serializable list. A
     * null trackList throws in addAll.
     */
    public static TracksSearchFragment newInstance(String keyword, List<Track> trackList) {
        ArrayList<Track> tracks = new ArrayList<>();
        tracks.addAll(trackList);
        TracksSearchFragment fragment = new TracksSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, keyword);
        bundle.putSerializable(KEY_TRACKS, tracks);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tracksList)
    SimpleRecyclerView trackList;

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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check keeps this overload from repeating the Context overload's work on M and
        // later.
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
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no reference to the detached host is kept; updateToolbar then does nothing
        // until the next attach.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.search_tracks));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so onCreate is not run again and the
        // presenter is not reseeded from the arguments on rotation.
        setRetainInstance(true);
        presenter.setKeyword(getArguments().getString(KEY_KEYWORD));
        // The cast is unchecked; the arguments hold the ArrayList written by newInstance.
        presenter.setTracks((List<Track>) getArguments().getSerializable(KEY_TRACKS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout attributes are not resolved against
        // the container.
        View rootView = inflater.inflate(R.layout.fragment_tracks_search, null);
        ButterKnife.bind(this, rootView);
        initList();
        return rootView;
    }

    private void initList() {
        trackList.setOnLoadMoreListener(recyclerView -> {
            // The indicator is shown before the request. The presenter hides it again through
            // showTracks or setLoadingMore(false).
            trackList.setLoadingMore(true);
            presenter.loadTracks();
        });
        // The first draw shows every track the presenter holds, including pages loaded before the
        // view was recreated.
        showTracks(presenter.getTracks());
    }

    @Override
    public void showTracks(List<Track> tracks) {
        // In the shown calls, an empty batch comes only from initList when no tracks are held. It
        // removes the load-more listener so no page is requested.
        if (tracks.size() == 0) {
            trackList.setOnLoadMoreListener(null);
        }
        trackList.setLoadingMore(false);
        List<SimpleCell> cells = new ArrayList<>();
        // Each track gets a new cell with this fragment as both its TrackListener and its cell
        // click listener. addCells appends, so earlier rows stay.
        for (Track track : tracks) {
            TrackCell cell = new TrackCell(track, this);
            cell.setOnCellClickListener2(this);
            cells.add(cell);
        }
        trackList.addCells(cells);
    }

    @Override
    public void setLoadingMore(boolean value) {
        trackList.setLoadingMore(value);
    }

    @Override
    protected TracksSearchView getBindView() {
        return this;
    }

    @Override
    public void onCellClicked(Object cell, Object viewHolder, Object item) {
        Track track = (Track) item;
        EventLogger.getInstance().logSearchResultClick(
                presenter.getKeyword(),
                track.getTitle().getEn(),
                "Track"
        );
        // The index comes from indexOf on the same list that is sent, so a track that is equal to
        // an earlier one resolves to the first position.
        EventBus.getDefault()
                .post(new PlayMedia(
                        presenter.getTracks(),
                        presenter.getTracks().indexOf(item),
                        getArguments().getString(KEY_KEYWORD),
                        getMediaSourceName(),
                        getPresenter().getLoader()
                ));

    }

    @Override
    public void addToPlaylist(Track track) {
        openFragment(AddToPlaylistFragment.newInstance(track.getId()), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(int position) {
        // position is the tag the cell set at bind time, used as an index into the presenter's
        // current list.
        new ActionMenu(getActivity(), presenter.getTracks().get(position))
                .setActionMenuListener(this)
                .show();
    }

    @Override
    public void onTrack(Track track) {

    }

    @Override
    public void onDownload(String trackId, String trackUrl) {
        getPresenter().downloadTrack(trackId, trackUrl);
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
    public void onShare(String trackId, String trackName, String artistName, String trackUrl) {
        getPresenter().shareTrack(getActivity(), trackId, trackName, artistName, trackUrl);
    }

    @Override
    public void notifyDataSetChanged() {
        trackList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMediaSourceName() {
        // The constant is lower-cased, so the source name sent with PlayMedia is "search".
        return "SEARCH".toLowerCase();
    }

    @Override
    public void onPlayStateChanged(boolean playing) {

    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {

    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged e) {
        // The refresh goes through the presenter, which updates its own state first and then calls
        // notifyDataSetChanged() on this view if it is attached.
        getPresenter().notifyDataSetChanged();
    }

}
