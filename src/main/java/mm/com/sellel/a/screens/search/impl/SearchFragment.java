/*
 * Shows combined search results in one sectioned list and routes the taps on them. Query text from
 * the toolbar search widget goes through startSearch, which throttles it with a 200 ms timer and
 * passes it to the presenter's searchAll. The show* view callbacks each append one section to the
 * shared adapter, and taps on a section's more button or on an item open another fragment, log the
 * click and, for tracks, post a PlayMedia event. The instance is retained, so the presenter
 * survives view re-creation and initList replays whatever lists it currently returns.
 */
package mm.com.sellel.a.screens.search.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.events.EventDataSetChanged;
import mm.com.sellel.a.common.events.PlayMedia;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.search.AlbumSection;
import mm.com.sellel.a.screens.search.ArtistSection;
import mm.com.sellel.a.screens.search.PlaylistSection;
import mm.com.sellel.a.screens.search.SearchPresenter;
import mm.com.sellel.a.screens.search.SearchView;
import mm.com.sellel.a.screens.search.TrackListener;
import mm.com.sellel.a.screens.search.TrackSection;
import mm.com.sellel.a.screens.search.album.impl.AlbumsSearchFragment;
import mm.com.sellel.a.screens.search.artists.impl.ArtistsSearchFragment;
import mm.com.sellel.a.screens.search.playlists.impl.PlaylistsSearchFragment;
import mm.com.sellel.a.screens.search.track.impl.TracksSearchFragment;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own SearchView and as the listener for the query widget, every result section and
 * the track action menu, so all callbacks land in this one class.
 */
public class SearchFragment extends PresenterFragment<SearchPresenter, SearchView>
        implements SearchView, androidx.appcompat.widget.SearchView.OnQueryTextListener,
        ArtistSection.OnArtistClickListener,
        TrackSection.OnTrackMoreClickListener,
        AlbumSection.OnAlbumClickListener,
        TrackListener, PlaylistSection.OnPlaylistClickListener,
        ActionMenu.ActionMenuListener {

    /**
     * Also the media source name: getMediaSourceName lower-cases it to "search".
     */
    public static final String TAG = "SEARCH";

    /**
     * Minimum gap between two searchAll calls; text typed inside the gap is picked up when the
     * timer finishes.
     */
    private static final int SEARCH_TIMER_TIME_MILLIS = 200;
    private static final int SEARCH_TIMER_TICK_MILLIS = 10;
    /**
     * True when a new search may start; startSearch sets it false and the timer's onFinish sets it
     * back to true.
     */
    private boolean canSearch = true;
    /**
     * Set when the query was emptied, so the next non-empty text searches even if it equals the
     * presenter's last keyword.
     */
    private boolean searchCleared = false;

    @BindView(R.id.search_list)
    public RecyclerView searchList;

    @BindView(R.id.progress_bar)
    public View progress;

    @BindView(R.id.no_results)
    public View noResults;


    /**
     * Rebuilt in initList on each view creation; every show* call appends a section to it, and
     * startSearch removes them all.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * One timer per fragment, and only onFinish matters: it re-runs startSearch with the latest
     * stored text. For example, "a" is searched at 0 ms, "ab" typed at 50 ms is only stored, and
     * at 200 ms "ab" is searched unless it already equals the last keyword.
     */
    private CountDownTimer searchTimer = new CountDownTimer(SEARCH_TIMER_TIME_MILLIS, SEARCH_TIMER_TICK_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            canSearch = true;
            startSearch(presenter.getLastSearchText());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its presenter and timer, across configuration changes; only
        // the view is rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the layout's root are not applied.
        final View view = inflater.inflate(R.layout.fragment_search, null);
        // Binds searchList, progress and noResults, which initList and the show* methods need.
        ButterKnife.bind(this, view);

        initList();


        return view;
    }

    private void initList() {
        // A fresh adapter each time the view is recreated, because the old one belonged to the
        // destroyed RecyclerView.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        sectionAdapter.removeAllSections();
        searchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchList.setAdapter(sectionAdapter);

        // Replays the presenter's current results in a fixed order, so sections appear as artists,
        // albums, tracks, then playlists; null or empty lists add nothing.
        showArtists(presenter.getArtists());
        showAlbums(presenter.getAlbums());
        showTracks(presenter.getTracks());
        showPlaylists(presenter.getPlaylists());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is stored as toolbar helper only when it implements the interface; otherwise
        // updateToolbar does nothing.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check keeps this older callback from setting the helper on M and later.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies SEARCH mode each time the screen resumes, for example after a fragment opened
        // from here is popped.
        updateToolbar();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so updateToolbar cannot reach a detached activity.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {

        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.SEARCH);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        startSearch(query);
        // Returning false leaves the search widget to run its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        startSearch(newText);
        return false;
    }

    private void startSearch(String newText) {
        presenter.setLastSearchText(newText);
        // Skips a repeat of the last keyword, such as a submit right after the same text was
        // typed; searchCleared lets a retyped keyword through after the field was emptied.
        if (!searchCleared && newText.equals(presenter.getLastKeyword())) {
            return;
        }

        // Empty text clears the results without calling the presenter, whether or not the timer is
        // running.
        if (newText.isEmpty()) {
            searchCleared = true;
            sectionAdapter.removeAllSections();
            searchList.setVisibility(View.GONE);
            hideProgress();
            hideNoResults();
        } else {
            // While the timer runs nothing more happens here; the text was already stored above,
            // so onFinish will search it.
            if (canSearch) {
                canSearch = false;
                searchCleared = false;
                // Starting the timer before searchAll opens the 200 ms window in which further
                // text is only stored.
                searchTimer.start();
                sectionAdapter.removeAllSections();
                showProgress();
                hideNoResults();
                presenter.searchAll(newText);
            }
        }

    }

    @Override
    public void showTracks(List<Track> tracks) {
        // Each results callback hides the progress and shows the list, even when its own list is
        // empty and adds no section.
        hideProgress();
        // Only non-empty lists get a section, so a search with no tracks shows no tracks header.
        if (tracks != null && tracks.size() > 0) {
            // This fragment serves as both the more-click listener and the TrackListener of the
            // section.
            sectionAdapter.addSection(new TrackSection(getString(R.string.search_tracks), tracks, SearchFragment.this, this));
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAlbums(List<Album> albums) {
        hideProgress();
        if (albums != null && albums.size() > 0) {
            sectionAdapter.addSection(new AlbumSection(getString(R.string.search_albums), albums, this));
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showArtists(List<Track.Artist> artists) {
        hideProgress();
        if (artists != null && artists.size() > 0) {
            sectionAdapter.addSection(new ArtistSection(getString(R.string.search_artists), artists, SearchFragment.this));
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPlaylists(List<mm.com.sellel.a.model.PlayList> playLists) {
        hideProgress();
        if (playLists != null && playLists.size() > 0) {
            sectionAdapter.addSection(new PlaylistSection(getString(R.string.search_playlists), playLists, SearchFragment.this));
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoResults() {
        noResults.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
    }

    private void hideNoResults() {
        noResults.setVisibility(View.GONE);
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
        noResults.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
    }

    private void hideProgress() {
        progress.setVisibility(View.GONE);
        searchList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onArtistMoreClick() {
        // Opens the full artist list for the current keyword, passing the artists already loaded.
        openFragment(ArtistsSearchFragment.newInstance(presenter.getLastKeyword(), presenter.getArtists()), "SEARCH_ARTISTS");
    }

    @Override
    public void onTrackMoreClick() {
        openFragment(TracksSearchFragment.newInstance(presenter.getLastKeyword(), presenter.getTracks()), "SEARCH_PLAYLISTS");
    }

    @Override
    public void onAlbumMoreClick() {
        openFragment(AlbumsSearchFragment.newInstance(presenter.getLastKeyword(), presenter.getAlbums()), "SEARCH_ALBUMS");
    }

    @Override
    public void onPlaylistMoreClick() {
        openFragment(PlaylistsSearchFragment.newInstance(presenter.getLastKeyword(), presenter.getPlaylists()), "SEARCH_PLAYLISTS");
    }

    @Override
    public void onPlaylistClick(PlayList item) {
        // Playlists found by search always open as PlaylistType.PUBLIC.
        clickLog(item.getName(), "Playlist");
        openFragment(PlaylistFragment.newInstance(item.getPlaylistID(), PlaylistType.PUBLIC), "PlaylistFragment");
    }

    @Override
    public void onArtist(String artistId) {
        // The lookup only feeds the log: if no artist matches the id, the click is not logged but
        // the artist screen still opens.
        Track.Artist artist = presenter.getArtist(artistId);
        if (artist != null)
            clickLog(artist.getNames().getEn(), "Artist");
        openFragment(ArtistFragment.newInstance(artistId), "ArtistFragment");
    }

    @Override
    public void onAlbum(String albumId) {
        // As with artists, a missing album skips only the log entry, not the navigation.
        Album album = presenter.getAlbum(albumId);
        if (album != null)
            clickLog(album.getTitle().getEn(), "Album");
        openFragment(AlbumFragment.newInstance(albumId), "AlbumFragment");
    }

    @Override
    public void onTrack(Track track) {
        clickLog(track.getTitle().getEn(), "Track");
        // The start index is the tapped track's position in the presenter's track list; indexOf
        // gives -1 if that list holds no equal track.
        EventBus.getDefault().post(new PlayMedia(presenter.getTracks(),
                presenter.getTracks().indexOf(track), getPresenter().getLastKeyword(),
                getMediaSourceName(),
                getPresenter().getLoader()));
    }

    @Override
    public void addToPlaylist(Track track) {
        // The tag passed is the localized add_to_playlist string.
        openFragment(AddToPlaylistFragment.newInstance(track.getId()), getString(R.string.add_to_playlist));
    }

    @Override
    public void onActionList(int position) {
        // position indexes the presenter's track list; this fragment receives the menu's download,
        // remove and share actions.
        new ActionMenu(getActivity(),
                getPresenter().getTracks().get(position)).setActionMenuListener(SearchFragment.this).show();
    }

    @Override
    public void onDownload(String trackId, String TrackLanguage) {
        getPresenter().downloadTrack(trackId,TrackLanguage);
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
    public void onShare(String trackId, String title, String artistName, String albumName) {
        getPresenter().shareTrack(getActivity(),trackId,title,artistName,albumName);
    }

    @Override
    public void notifyDataSetChanged() {
        // Redraws all sections after item data changed in place.
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged(EventDataSetChanged event) {
       // Hands the event to the presenter instead of redrawing here.
       getPresenter().notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {

    }

    @Override
    public void setShuffleModeEnabled(boolean status) {

    }

    @Override
    public String getMediaSourceName() {
        // "SEARCH" lower-cased gives "search", which PlayMedia carries as the source name.
        return TAG.toLowerCase();
    }

    private void clickLog(String name, String searchResultStyle) {
        // Every click log carries the presenter's last keyword together with the item name and its
        // kind.
        EventLogger.getInstance().logSearchResultClick(presenter.getLastKeyword(),
                name,
                searchResultStyle);
    }

    @Override
    protected SearchView getBindView() {
        // The fragment is its own view for the presenter.
        return this;
    }

}
