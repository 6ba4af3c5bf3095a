/*
 * Loads lyrics for the URL given through setUrl and caches the last successful text together with
 * the URL it came from. On each updateView it reuses that cache when the URL still matches, and
 * otherwise it fetches again through the model. It also holds the playback position, so a new view
 * can start its lyrics at the right time.
 */
package mm.com.sellel.a.screens.player.lyrics.impl;

import android.text.TextUtils;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.common.mvp.BasePresenter;
import mm.com.sellel.a.model.Track;
import mm.com.sellel.a.screens.player.lyrics.LyricsModel;
import mm.com.sellel.a.screens.player.lyrics.LyricsPresenter;
import mm.com.sellel.a.screens.player.lyrics.LyricsView;

public class DefaultLyricsPresenter extends BasePresenter<LyricsView> implements LyricsPresenter {

  private LyricsModel lyricsModel;
  private Track.LyricsUrls lyricsUrls;

  /**
   * URL whose text is now in lyrics. It is set only after a successful fetch while a view is
   * attached.
   */
  private String currentUrl;
  private String lyrics;

  private long currentPosition;

  public DefaultLyricsPresenter(LyricsModel lyricsModel) {
    this.lyricsModel = lyricsModel;
  }

  @Override
  public void updateView() {
    super.updateView();
    if (lyricsUrls != null) {
      // A cache hit needs both a matching URL and non-empty text. An empty response is therefore
      // fetched again on the next update.
      if (lyricsUrls.getUrl().equals(currentUrl) && !TextUtils.isEmpty(lyrics)) {
        if (isViewAttached()) {
          view().setLyrics(lyrics, lyricsUrls.isLRC());
        }
      } else {
        // When no URL has been set, nothing is loaded and the view is left unchanged.
        lyricsModel.getLyrics(lyricsUrls.getUrl(), new ObjectCallback<String>() {
          @Override
          public void onSuccess(String text) {
            if (isViewAttached()) {
              // The result is stored only while a view is attached. A response that arrives after
              // detach is dropped, and the next updateView fetches it again.
              currentUrl = lyricsUrls.getUrl();
              lyrics = text;
              view().setLyrics(text, lyricsUrls.isLRC());
            }
          }

          @Override
          public void onFailure(int i, String s) {
            if (isViewAttached()) {
             view().showError(s);
            }
          }

        });
      }
    }
  }

    @Override
    public void setUrl(Track.LyricsUrls url) {
      // Takes effect on the next updateView and does not start a fetch itself.
      this.lyricsUrls = url;
    }

  @Override
  public void setCurrentPosition(long currentPosition) {
    this.currentPosition = currentPosition;
  }

  @Override
  public long getCurrentPosition() {
    return currentPosition;
  }
}
