/*
 * Fragment that shows one category's tracks in a RecyclerView, switchable between list and grid,
 * with play/pause, shuffle and per-track actions. The track list travels through the
 * activity-scoped CategoryViewModel: newInstance stores it and onCreate hands it to the presenter.
 * initTracksList then shows the first PAGE_SIZE items and asks the presenter for the rest, which
 * arrive through onShowTranslatedTracks. The fragment tag doubles as the playlist id that is
 * compared against the player's current one.
 */
package mm.com.sellel.a.screens.tracks.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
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
import mm.com.sellel.a.common.utils.ViewUtils;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.add_to_playlist.impl.AddToPlaylistFragment;
import mm.com.sellel.a.screens.album.impl.AlbumFragment;
import mm.com.sellel.a.screens.artist.impl.ArtistFragment;
import mm.com.sellel.a.screens.categories.common.CategoryViewModel;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.tracks.TracksAdapter;
import mm.com.sellel.a.screens.tracks.TracksPresenter;
import mm.com.sellel.a.screens.tracks.TracksView;
import mm.com.sellel.a.ui.view.Category;
import mm.com.sellel.a.ui.widget.ActionMenu;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter fragment for tracks
 */
public class TracksFragment extends PresenterFragment<TracksPresenter, TracksView> implements TracksView,
    Category.TrackListener, ActionMenu.ActionMenuListener {

  public static final String TAG = "TRACKS_FRAGMENT";
  public static final String TRACKS_CATEGORY = "TRACKS_CATEGORY";
  public static final int DEFAULT_MIN_COLUMNS_COUNT = 2;
  public static final int FIRST_ITEM = 0;
  /**
   * Page length shared with the presenter: the adapter starts with this many tracks, and later
   * pages are appended in steps of it.
   */
  public static final int PAGE_SIZE = 15;

  @BindView(R.id.track_list)
  public RecyclerView tracks;

  @BindView(R.id.shuffle)
  public android.view.View shuffleView;

  @BindView(R.id.play_stop)
  public android.view.View playStop;

  @BindView(R.id.list_type_selector)
  public android.view.View listTypeSelector;

  protected MainScreenToolbarHelper mainScreenToolbarHelper;

  private TracksAdapter adapter;
  /**
   * Built once per view and reused each time grid mode is picked, while list mode gets a fresh
   * LinearLayoutManager.
   */
  private GridLayoutManager gridLayoutManager;

  public static TracksFragment newInstance(List<Home.Item> tracks, String category, Activity activity) {
    // The list goes into the activity's view model rather than the arguments bundle, which holds
    // only the category name. The cast requires the host to be an AppCompatActivity.
    CategoryViewModel viewModel = ViewModelProviders.of((AppCompatActivity) activity).get(CategoryViewModel.class);
    viewModel.setItems(tracks);
    TracksFragment fragment = new TracksFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(TRACKS_CATEGORY, category);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the fragment and its presenter across configuration changes, so
    // this setup does not run again then.
    setRetainInstance(true);
    getPresenter().onConnected(getActivity());
    CategoryViewModel viewModel = ViewModelProviders.of((AppCompatActivity) getActivity())
        .get(CategoryViewModel.class);
    // Must run before onCreateView, because initTracksList reads the presenter's tracks.
    presenter.setTracks(viewModel.getItems());
  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    android.view.View v = inflater.inflate(R.layout.fragment_tracks, null);
    // Binding must come before initTracksList, which uses the bound RecyclerView.
    ButterKnife.bind(this, v);
    initTracksList();
    return v;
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
    // The activity overload acts only before Android M, leaving newer releases to the Context
    // overload so the toolbar is not set twice there.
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
    mainScreenToolbarHelper = null;
  }

  private void updateToolbar() {
    if (mainScreenToolbarHelper != null) {
      mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
      // Falls back to the generic tracks title when no category argument is present.
      mainScreenToolbarHelper.setToolbarTitle(getArguments()
          .getString(TRACKS_CATEGORY, getActivity().getString(R.string.tracks_str)));
    }
  }

  /**
   * First inits of adapter and layout manager for tracks list.
   */
  public void initTracksList() {
    // The second argument is used as an end index, so the adapter gets items 0 to min(15, size).
    // With 8 tracks it gets all 8, and loadTranslations adds none.
    adapter = new TracksAdapter(presenter.getTracks(FIRST_ITEM,
        Math.min(PAGE_SIZE, presenter.getTracks().size())), this, ListMode.List);
    adapter.setListMode(ListMode.List);
    tracks.setLayoutManager(new LinearLayoutManager(getActivity()));
    tracks.setAdapter(adapter);
    gridLayoutManager = new GridLayoutManager(getActivity(),
        ViewUtils.getItemsCount(getActivity(), DEFAULT_MIN_COLUMNS_COUNT, R.dimen.squareTrackWidth));
    // Shown while later pages load, and onShowTranslatedTracks re-adds it after each page except
    // the last.
    showLoadingItem();
    presenter.loadTranslations();
  }

  @Override
  public void onTrack(List list, int position) {
    // getTag() serves as the playlist id that playIsQueueEmpty and onPlayStateChanged later
    // compare against.
    EventBus.getDefault().post(new PlayMedia(list, position, getTag(), getMediaSourceName()));
  }

  @Override
  public void addToPlaylist(String trackId) {
    openFragment(AddToPlaylistFragment.newInstance(trackId), getString(R.string.add_to_playlist));
  }

  @Override
  public void onActionList(Object track) {
    new ActionMenu(getActivity(), track)
        .setActionMenuListener(this)
        .show();
  }

  @Override
  public void onAlbum(String albumId) {
    openFragment(AlbumFragment.newInstance(albumId), "AlbumFragment");
  }

  @Override
  public void onShare(String itemId, String title, String url, String subTitle) {
    getPresenter().shareTrack(getActivity(), itemId, title, url, subTitle);
  }

  @Override
  public void onDownload(String itemId, String url) {
    getPresenter().downloadTrack(itemId, url);
  }

  @Override
  public void onCancelDownload(String itemId) {
    getPresenter().cancelDownload(itemId);
  }

  @Override
  public void onRemoveTrack(String itemId) {
    getPresenter().removeTrack(itemId);
  }

  @Override
  public void onArtist(String artistId) {
    openFragment(ArtistFragment.newInstance(artistId), "ArtistFragment");
  }

  @OnClick(R.id.list_type_selector)
  public void onChangeListViewClick(android.view.View view) {
    changeSelected(view);
    // Read before the switch so the same item stays in view. The cast holds in both modes because
    // GridLayoutManager extends LinearLayoutManager.
    int firstVisibleItem = ((LinearLayoutManager) tracks.getLayoutManager()).findFirstVisibleItemPosition();
    // The selector was just toggled, so selected means the user chose grid.
    if (listTypeSelector.isSelected()) {
      tracks.setLayoutManager(gridLayoutManager);
      adapter.setListMode(ListMode.Grid);
    } else {
      tracks.setLayoutManager(new LinearLayoutManager(getActivity()));
      adapter.setListMode(ListMode.List);
    }
    adapter.notifyDataSetChanged();
    tracks.scrollToPosition(firstVisibleItem);
  }

  @OnClick(R.id.play_stop)
  public void onPlayAllClick(android.view.View view) {
    // With no tracks the click is ignored and the button keeps its state.
    if (getPresenter().getTracks().size() > 0) {
      // Queues this list first when needed, so the play call below starts these tracks rather than
      // another playlist.
      playIsQueueEmpty();
      // Selected means playing: pause when selected, play otherwise, then flip the state.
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
    shuffleView.setSelected(getPresenter().setShuffle());
  }

  /**
   * Posts these tracks for playing when the queue is empty or holds another playlist.
   */
  private void playIsQueueEmpty() {
    if (getPresenter().getMediaControllerCompat().getQueue() == null
        || !getTag().equals(getPresenter().getCurrentPlaylistId())) {
      EventBus.getDefault().post(new PlayMedia(getPresenter().getTracks(), 0, getTag(), getMediaSourceName()));
    }
  }

  private void changeSelected(android.view.View view) {
    view.setSelected(!view.isSelected());
  }

  /**
   * Updates play/stop tracks view
   *
   * @param isPlaying is tracks playing
   */
  @Override
  public void onPlayStateChanged(boolean isPlaying) {
    // Ignores state changes for playlists started elsewhere, so only the list that is actually
    // playing shows as playing.
    if (getTag().equals(getPresenter().getCurrentPlaylistId())) playStop.setSelected(isPlaying);
  }

  /**
   * Updates shuffle view
   *
   * @param isShuffle is tracks shuffle
   */
  @Override
  public void setShuffleModeEnabled(boolean isShuffle) {
    shuffleView.setSelected(isShuffle);
  }

  @Override
  public void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showError(String errorMsg) {
    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public String getMediaSourceName() {
    // Yields, for example, "category: Pop" for a category argument of "Pop".
    return "category".toLowerCase() + ": " + getArguments().getString(TRACKS_CATEGORY);
  }

  @Override
  public void notifyDataSetChanged(EventDataSetChanged event) {
    // Routed through the presenter, which calls dataSetChanged on its list and then calls
    // notifyDataSetChanged() here if the view is attached.
    getPresenter().notifyDataSetChanged();
  }

  @Override
  public void onShowTranslatedTracks(List<Home.Item> translatedTracks, boolean lastPage) {
    // Keeps the adapter change on the UI thread. The loading row is removed and the page appended,
    // then the row is put back unless this was the last page.
    getActivity().runOnUiThread(() -> {
      hideLoadingItem();
      adapter.addItems(translatedTracks);
      if (!lastPage) showLoadingItem();
    });
  }

  @Override
  public void showLoadingItem() {
    adapter.showLoading();
  }

  @Override
  public void hideLoadingItem() {
    adapter.hideLoading();
  }

  @Override
  protected TracksView getBindView() {
    // The fragment is its own TracksView, so the presenter talks to it directly.
    return this;
  }

}
