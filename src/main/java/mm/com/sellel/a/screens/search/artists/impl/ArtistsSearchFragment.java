/*
 * Shows artist search results as a paged list and opens an artist's screen when one is tapped. The
 * keyword and first artists travel in the fragment arguments and go to the presenter in onCreate.
 * Each scroll to the end asks the presenter for the next page, and the answer returns through
 * showArtists or setLoadingMore. While the host implements MainScreenToolbarHelper, it sets the
 * toolbar mode and title on attach and on resume.
 */
package mm.com.sellel.a.screens.search.artists.impl;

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
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.search.artists.ArtistCell;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchPresenter;
import mm.com.sellel.a.screens.search.artists.ArtistsSearchView;

public class ArtistsSearchFragment extends PresenterFragment<ArtistsSearchPresenter, ArtistsSearchView>
        implements ArtistsSearchView, SimpleCell.OnCellClickListener2 {

    public static final String TAG = "SEARCH_ARTISTS";

    private static final String KEY_KEYWORD = "KEY_KEYWORD";
    private static final String KEY_ARTISTS = "KEY_ARTISTS";

    @BindView(R.id.artistList)
    SimpleRecyclerView artistList;

    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * Copies the artists into an ArrayList so the list can be stored as a Serializable argument. A
     * null artists list throws here.
     */
    public static ArtistsSearchFragment newInstance(String keyword, List<Track.Artist> artists) {
        ArrayList<Track.Artist> artistArrayList = new ArrayList<>();
        artistArrayList.addAll(artists);

        ArtistsSearchFragment fragment = new ArtistsSearchFragment();

        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putSerializable(KEY_ARTISTS, artistArrayList);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the presenter and its gathered artists across configuration
        // changes. onCreate, and with it the seeding below, runs once, while onCreateView runs
        // again for each new view.
        setRetainInstance(true);
        presenter.setKeyword(getArguments().getString(KEY_KEYWORD));
        presenter.setStartArtists((List<Track.Artist>) getArguments().getSerializable(KEY_ARTISTS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_artists_search, null);
        ButterKnife.bind(this, layout);

        initList();

        return layout;
    }

    private void initList() {
        // Turns the spinner on before asking for the next page; the presenter answers through
        // showArtists or setLoadingMore(false).
        artistList.setOnLoadMoreListener(listView -> {
            artistList.setLoadingMore(true);
            presenter.loadArtists();
        });
        // Renders the whole gathered list, which after a recreated view includes every page loaded
        // so far. An empty list also removes the load-more listener set just above.
        showArtists(presenter.getArtists());
    }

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
        // On versions below API 23 the toolbar helper is also picked up here when the host
        // activity implements it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            if (activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
                updateToolbar();
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar mode and title again whenever this screen comes back to the front.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so updateToolbar does nothing until the next attach.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if (mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle(getString(R.string.search_artists));
        }
    }

    @Override
    public void setLoadingMore(boolean value) {
        artistList.setLoadingMore(value);
    }

    @Override
    protected ArtistsSearchView getBindView() {
        return this;
    }

    @Override
    public void showArtists(List<Track.Artist> artists) {
        // An empty page means there is nothing more to load
        if (artists.size() == 0) {
            artistList.setOnLoadMoreListener(null);
        }

        // Clears the spinner for full and empty pages alike.
        artistList.setLoadingMore(false);

        List<SimpleCell> cells = new ArrayList<>();

        for (Track.Artist artist : artists) {
            ArtistCell cell = new ArtistCell(artist);
            cell.setOnCellClickListener2(this);
            cells.add(cell);
        }
        // Appends rather than replaces, so each call must carry only artists that are not yet
        // shown.
        artistList.addCells(cells);
    }

    @Override
    public void onCellClicked(Object item, Object itemView, Object data) {
        // Each cell's data is the Track.Artist it was built from in showArtists, so the cast
        // holds.
        Track.Artist artist = (Track.Artist) data;
        // Logs the current keyword with the artist's English name before navigating.
        EventLogger.getInstance().logSearchResultClick(presenter.getKeyword(), artist.getNames().getEn(), "Artist");
        openFragment(ArtistFragment.newInstance(artist.getId()), "ArtistFragment");
    }
}
