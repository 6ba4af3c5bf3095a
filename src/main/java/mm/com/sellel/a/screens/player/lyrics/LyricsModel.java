/*
 * Model contract that loads lyrics text for a URL and delivers it through a callback.
 */
package mm.com.sellel.a.screens.player.lyrics;

import mm.com.sellel.a.common.callback.ObjectCallback;

public interface LyricsModel {

  void getLyrics(String url, ObjectCallback<String> callback);

}
