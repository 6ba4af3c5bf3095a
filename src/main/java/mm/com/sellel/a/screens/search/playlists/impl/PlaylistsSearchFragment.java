/*
 * Shows the playlists found for a keyword and loads more of them as the user scrolls. newInstance
 * stores the keyword and the first results in the arguments, and onCreate hands them to the
 * presenter. onCreateView then builds the list from the presenter's data. Scrolling asks the
 * presenter for the next page, which answers through showPlaylists or setLoadingMore. Tapping a
 * row logs the click and opens that playlist.
 */
package mm.com.sellel.a.screens.search.playlists.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.common.utils.PlaylistType;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.PlayList;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.playlist.impl.PlaylistFragment;
import mm.com.sellel.a.screens.search.playlists.PlaylistCell;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchPresenter;
import mm.com.sellel.a.screens.search.playlists.PlaylistsSearchView;

/**
 * {@link PlaylistsSearchFragment} is a {@link PresenterFragment} subclass that
 * shows the playlists found by a keyword and loads more of them on scroll
 */
public class PlaylistsSearchFragment extends PresenterFragment<PlaylistsSearchPresenter, PlaylistsSearchView>
        implements PlaylistsSearchView, SimpleCell.OnCellClickListener2 {

    public static final String TAG = "SEARCH_PLAYLISTS";
    private static final String KEY_KEYWORD = "KEY_KEYWORD";
    private static final String KEY_PLAYLISTS = "KEY_PLAYLISTS";

    @BindView(R.id.srv_playlists)
    SimpleRecyclerView srvPlaylists;

    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * playLists must not be null; it is copied into an ArrayList because the Bundle needs a
     * Serializable value and List is not one.
     */
    public static PlaylistsSearchFragment newInstance(String keyword, List<PlayList> playLists) {

        ArrayList<PlayList> safetyPlaylists = new ArrayList<>();
        safetyPlaylists.addAll(playLists);
        PlaylistsSearchFragment fragment = new PlaylistsSearchFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putSerializable(KEY_PLAYLISTS, safetyPlaylists);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The toolbar is set up only when the host implements MainScreenToolbarHelper; otherwise
        // the helper stays null and updateToolbar does nothing.
        if (context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;
            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload sets the helper, and from 23 on that job is left to the
        // Context overload.
        if (Build.VERSION.SDK_INT < 23 && activity instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
            updateToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the mode and title return whenever the fragment is shown
        // again.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no toolbar calls reach a detached host.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(
                    MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.search_playlists));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so its presenter and loaded pages are
        // kept too, and onCreate seeds them only once per instance.
        setRetainInstance(true);
        // The arguments must come from newInstance; without them getArguments() returns null and
        // this line throws.
        presenter.setKeyword(getArguments().getString(KEY_KEYWORD));
        presenter.setPlaylists((List<PlayList>) getArguments().getSerializable(KEY_PLAYLISTS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlists_search, null);
        ButterKnife.bind(this, view);

        initList();
        return view;
    }

    private void initList() {

        // Each scroll to the end shows the spinner and requests the next page, and the answer
        // arrives through showPlaylists or setLoadingMore.
        srvPlaylists.setOnLoadMoreListener((view) -> {
            srvPlaylists.setLoadingMore(true);
            presenter.loadPlaylists();
        });
        // The presenter's whole list is shown, which brings back earlier pages when the view is
        // rebuilt; an empty list here switches load-more off from the start.
        showPlaylists(presenter.getPlaylists());
    }

    /**
     * This method is used to show new portion of {@link PlayList}
     *
     * @param playLists {@link List} of new {@link PlayList}, which has to be shown
     */
    @Override
    public void showPlaylists(List<PlayList> playLists) {
        // An empty page is taken as the end of the results, so load-more is switched off for good.
        if(playLists.size()==0)
            srvPlaylists.setOnLoadMoreListener(null);
        srvPlaylists.setLoadingMore(false);
        List<PlaylistCell> playlistCells = new ArrayList<>();

        for (PlayList playList : playLists) {
            PlaylistCell playlistCell = new PlaylistCell(playList);
            playlistCell.setOnCellClickListener2(this);
            playlistCells.add(playlistCell);

        }
        srvPlaylists.addCells(playlistCells);
    }

    @Override
    public void onCellClicked(Object cell, Object viewHolder, Object item) {
        PlayList playlist = (PlayList) item;
        EventLogger.getInstance().logSearchResultClick(presenter.getKeyword(), playlist.getName(), "Playlist");
        // Search results always open as PUBLIC playlists, whatever their shared flag is.
        openFragment(PlaylistFragment.newInstance(
                playlist.getPlaylistID(), PlaylistType.PUBLIC), "PlaylistFragment");
    }

    @Override
    public void setLoadingMore(boolean value) {
        srvPlaylists.setLoadingMore(value);
    }

    @Override
    protected PlaylistsSearchView getBindView() {
        return this;
    }

}
