/*
 * Presenter that keeps the screen's full track list, hands out slices of it, and fills in the
 * tracks past the first page on a background thread. loadTranslations walks the list on a
 * single-thread executor and posts each finished page to the view through a Handler on the thread
 * that built the presenter, and the view appends each page. onDestroy stops that work. setTracks
 * must come first, because every list method reads that field.
 */
package mm.com.sellel.a.screens.tracks.impl;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mm.com.sellel.a.common.tracks.CommonTrackBasePresenter;
import mm.com.sellel.a.common.tracks.CommonTracksModel;
import mm.com.sellel.a.model.Home;
import mm.com.sellel.a.screens.tracks.TracksModel;
import mm.com.sellel.a.screens.tracks.TracksPresenter;
import mm.com.sellel.a.screens.tracks.TracksView;

/**
 * Default tracks presenter.
 */
public class DefaultTracksPresenter extends CommonTrackBasePresenter<TracksView> implements TracksPresenter {
  private static final int LAST_PAGE_CODE = 2;
  private TracksModel model;
  private Handler handler = new Handler();
  private ExecutorService executorService;
  private List<Home.Item> tracks;

  public DefaultTracksPresenter(TracksModel model) {
    super();
    this.model = model;
  }

  @Override
  public void setTracks(List<Home.Item> tracks) {
    this.tracks = tracks;
  }

  @Override
  public void loadTranslations() {
    if (executorService != null) {
      // Interrupts an earlier pass, so it stops at its next interrupt check instead of posting
      // pages alongside the new one.
      executorService.shutdownNow();
    }
    executorService = Executors.newSingleThreadExecutor();
    executorService.submit(() -> {
      int start = TracksFragment.PAGE_SIZE;
      // Starts after the first page, which the fragment already shows, and the getter calls'
      // results are discarded. Example for 40 tracks: i=15 posts (15,15), which only hides the
      // loading item. i=30 posts (15,30). The final post then sends (30,40) as the last page.
      for (int i = TracksFragment.PAGE_SIZE; i < tracks.size(); i++) {
        if (Thread.currentThread().isInterrupted()) return;
        Home.Item track = tracks.get(i);
        track.getNames().getName();
        track.getData().getAlbum().getNames().getName();
        track.getData().getArtistNames();
        if (i % TracksFragment.PAGE_SIZE == 0) {
          showTranslatedTracks(start, i, false);
          start = i;
        }
      }
      if (Thread.currentThread().isInterrupted()) return;
      showTranslatedTracks(start, tracks.size(), true);
    });
  }

  private void showTranslatedTracks(int start, int i, boolean lastPage) {
    handler.post(() -> {
      if (isViewAttached()) {
        view().hideLoadingItem();
        // With 15 or fewer tracks the final call arrives with start 15 and i at most 15, so only
        // the loading item is hidden and nothing is appended.
        if (start < i && i <= tracks.size()) {
          view().onShowTranslatedTracks(tracks.subList(start, i), lastPage);
        }
      }
    });
  }

  @Override
  public List<Home.Item> getTracks() {
    dataSetChanged(tracks);
    return tracks;
  }

  @Override
  public List<Home.Item> getTracks(int firstItem, int itemCount) {
    dataSetChanged(tracks.subList(firstItem, itemCount));
    return tracks.subList(firstItem, itemCount);
  }

  @Override
  public void onDestroy() {
    unregisterCallback();
    executorService.shutdownNow();
    super.onDestroy();
  }

  @Override
  protected CommonTracksModel getModel() {
    return model;
  }

  @Override
  public void notifyDataSetChanged() {
    dataSetChanged(tracks);
    if (isViewAttached()) view().notifyDataSetChanged();
  }

}
