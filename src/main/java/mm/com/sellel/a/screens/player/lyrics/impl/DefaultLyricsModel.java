/*
 * Lyrics model that passes each request straight to NetworkRepository. The repository does the
 * fetch and invokes the callback, and this class does no caching and leaves the URL unchanged.
 */
package mm.com.sellel.a.screens.player.lyrics.impl;

import javax.inject.Inject;

import mm.com.sellel.a.common.callback.ObjectCallback;
import mm.com.sellel.a.repository.network.NetworkRepository;
import mm.com.sellel.a.screens.player.lyrics.LyricsModel;

public class DefaultLyricsModel implements LyricsModel {

  private final NetworkRepository networkRepository;

  @Inject
  public DefaultLyricsModel(NetworkRepository repository) {
    this.networkRepository = repository;
  }

  @Override
  public void getLyrics(String url, ObjectCallback<String> callback) {
    networkRepository.getLyrics(url, callback);
  }
}
