/*
 * View contract that shows loaded lyrics, flagged as LRC or not, or shows an error message.
 */
package mm.com.sellel.a.screens.player.lyrics;

import mm.com.sellel.a.common.mvp.BindView;

public interface LyricsView extends BindView {

  void setLyrics(String lyrics, boolean isLrc);

  void showError(String message);

}
