/*
 * Shows album search results as a paged list and keeps the toolbar in default mode, titled with
 * the albums string, while attached. newInstance stores the keyword and the first page of albums
 * in the arguments. onCreate passes them to the presenter, and onCreateView binds the list and
 * shows whatever the presenter holds. Reaching the end of the list asks the presenter for the next
 * page, which returns through showAlbums, and an empty page ends paging. Tapping a row logs the
 * search click and opens that album's screen.
 */
package mm.com.sellel.a.screens.search.album.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import java.util.ArrayList;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.logging.EventLogger;
import mm.com.sellel.a.model.Album;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.search.album.AlbumCell;
import mm.com.sellel.a.screens.search.album.AlbumsSearchPresenter;
import mm.com.sellel.a.screens.search.album.AlbumsSearchView;

public class AlbumsSearchFragment extends PresenterFragment<AlbumsSearchPresenter, AlbumsSearchView>
    implements AlbumsSearchView, SimpleCell.OnCellClickListener2 {

  private static final String KEY_KEYWORD = "KEY_KEYWORD";
  private static final String KEY_ALBUMS = "KEY_ALBUMS";

  public static final String TAG = "SEARCH_ALBUMS";

  /**
   * The albums are copied into an ArrayList because Bundle.putSerializable needs a Serializable
   * value, and a plain List is not guaranteed to be one; a null list throws at addAll.
   */
  public static AlbumsSearchFragment newInstance(String keyword, List<Album> albums) {
    ArrayList<Album> albumsList = new ArrayList<>();
    albumsList.addAll(albums);
    AlbumsSearchFragment fragment = new AlbumsSearchFragment();
    Bundle args = new Bundle();
    args.putString(KEY_KEYWORD, keyword);
    args.putSerializable(KEY_ALBUMS, albumsList);
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.albumsList) SimpleRecyclerView albumsList;

  private Unbinder unbinder;

  private MainScreenToolbarHelper mainScreenToolbarHelper;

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
    // Limited to API levels below 23, so newer devices get the helper only through
    // onAttach(Context).
    if (Build.VERSION.SDK_INT < 23 && activity instanceof MainScreenToolbarHelper) {
      mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;
      updateToolbar();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplied on every resume, so the title and mode are set again whenever this screen returns
    // to the foreground.
    updateToolbar();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared on detach, which turns updateToolbar into a no-op until the next attach.
    mainScreenToolbarHelper = null;
  }

  private void updateToolbar() {
    if (mainScreenToolbarHelper != null) {
      mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
      mainScreenToolbarHelper.setToolbarTitle(getString(R.string.albums));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A retained instance keeps this fragment across configuration changes, and its onCreate runs
    // only once, so the arguments seed the presenter only the first time.
    setRetainInstance(true);
    presenter.setKeyword(getArguments().getString(KEY_KEYWORD));
    presenter.setAlbums((List<Album>) getArguments().getSerializable(KEY_ALBUMS));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_albums_search, null);
    unbinder = ButterKnife.bind(this, view);
    initList();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  private void initList() {
    albumsList.setOnLoadMoreListener(view -> {
      albumsList.setLoadingMore(true);
      presenter.loadAlbums();
    });
    // Shows the presenter's whole list, so a recreated view shows every page loaded so far, not
    // just the first.
    showAlbums(presenter.getAlbums());
  }

  @Override
  public void showAlbums(List<Album> albums) {
    // An empty page means there are no more results, so the listener is removed to stop further
    // requests. Non-empty pages are appended to the cells already shown.
    if (albums.size() == 0) {
      albumsList.setOnLoadMoreListener(null);
    }
    albumsList.setLoadingMore(false);
    List<SimpleCell> cellsList = new ArrayList<>();
    for (Album album : albums) {
      AlbumCell albumCell = new AlbumCell(album);
      albumCell.setOnCellClickListener2(this);
      cellsList.add(albumCell);
    }
    albumsList.addCells(cellsList);
  }

  @Override public void setLoadingMore(boolean value) {
    albumsList.setLoadingMore(value);
  }

  @Override protected AlbumsSearchView getBindView() {
    return this;
  }

  @Override public void onCellClicked(final Object view, final Object position, final Object item) {
    Album album = (Album) item;
    // Logs the keyword, the album's English title and the result type before opening the album
    // screen by id.
    EventLogger.getInstance().logSearchResultClick(presenter.getKeyword(), album.getTitle().getEn(), "Album");
    openFragment(AlbumFragment.newInstance(album.getId()), "AlbumFragment");
  }
}
