/*
 * Presenter contract for the lyrics screen. It takes the lyrics URLs to load and keeps the last
 * playback position for the view.
 */
package mm.com.sellel.a.screens.player.lyrics;

import mm.com.sellel.a.common.mvp.Presenter;
import mm.com.sellel.a.model.Track;

public interface LyricsPresenter extends Presenter<LyricsView> {

    void setUrl(Track.LyricsUrls url);

    void setCurrentPosition(long currentPosition);

    long getCurrentPosition();

}
